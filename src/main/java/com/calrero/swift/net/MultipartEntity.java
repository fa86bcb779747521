/*
 * Builds a multipart/form-data body entirely in memory for Apache HttpClient. A random boundary is
 * fixed at construction. The first added part writes the opening delimiter, and each part writes
 * its headers, its content and the delimiter that opens the next part. getContentLength appends
 * the closing delimiter, so parts have to be added before the length is requested. writeTo sends
 * whatever the buffer holds when it is called.
 */
package com.calrero.swift.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * Easy Multipart Http Entity class.
 */
public class MultipartEntity implements HttpEntity {
	/**
	 * The boundary is drawn from these 64 characters, none of which needs quoting inside the
	 * Content-Type header value.
	 */
	private static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	private String boundary = null;
	/**
	 * The whole body grows in this buffer, so each added file costs its full size in memory;
	 * writeTo and getContent copy it out.
	 */
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	boolean closed = false;
	/**
	 * These flags let the opening and closing delimiters be written at most once each.
	 */
	boolean boundaryWritten = false;
	boolean dirty = false;

	public boolean isDirty() {
		return dirty;
	}



	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}



	public MultipartEntity() {
		StringBuffer buf = new StringBuffer();
		Random rand = new Random();
		// Thirty random characters make a collision with part content unlikely; the opening line
		// is then "--", boundary and CRLF, 34 bytes.
		for (int i = 0; i < 30; i++) {
			buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
		}
		this.boundary = buf.toString();
	}

	public void writeStartBoundary() {
		if (!boundaryWritten) {
			try {
				buffer.write(("--" + boundary + "\r\n").getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		// The flag is set even if the write failed, so a failed opening delimiter is not retried.
		boundaryWritten = true;
	}

	public void writeEndBoundary() {
		if (!closed) {
			try {
				buffer.write(("\r\n--" + boundary + "--\r\n").getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
			closed = true;
		}
	}

	public void addFormField(String partName, String value) {
		this.addFormField(partName, value, false);
	}

	/**
	 * Each part ends with CRLF and a delimiter line that opens the next part; with closing true
	 * that line is left out and writeEndBoundary finishes the body.
	 */
	public void addFormField(String partName, String value, boolean closing) {
		this.writeStartBoundary();
		try {
			buffer.write(("Content-Disposition: form-data; name=\"" + partName + "\"\r\n").getBytes());
			buffer.write("Content-Type: text/plain; charset=UTF-8\r\n".getBytes());
			buffer.write("Content-Transfer-Encoding: 8bit\r\n\r\n".getBytes());
			buffer.write(value.getBytes());
			if (!closing) {
				buffer.write(("\r\n--" + this.boundary + "\r\n").getBytes());
			}
			buffer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void addFilePart(String fieldName, String filename, InputStream inputStream) throws OutOfMemoryError {
		//增加文件部分
		this.addFilePart(fieldName, filename, inputStream, "application/octet-stream");
	}

	public void addFilePart(String fieldName, String filename, byte[] bytes) throws OutOfMemoryError {

		this.writeStartBoundary();
		try {
			buffer.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""

			+ filename + "\"\r\n").getBytes());

			String contentType = "application/octet-stream";

			buffer.write(("Content-Type:  " + contentType + "\r\n").getBytes());
			buffer.write("Content-Transfer-Encoding: binary\r\n\r\n".getBytes());

			// The bytes are written as given, always typed application/octet-stream whatever the
			// filename.
			buffer.write(bytes);

			buffer.write(("\r\n--" + this.boundary + "\r\n").getBytes());
			buffer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 给实体追加文件部分
	 */
	public void addFilePart(String fieldName, String filename, InputStream inputStream, String contentType) throws OutOfMemoryError {
		this.writeStartBoundary();

		try {

			//构造文件部分头信息
			String contentDispositionHeader = "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + filename + "\"\r\n";
			String contentTypeHeader = "Content-Type: " + contentType + "\r\n";
			// The part is assembled in its own buffer and copied into the body only after the
			// stream is fully read, so a read error leaves no partial part behind.
			ByteArrayOutputStream part = new ByteArrayOutputStream();
			part.write(contentDispositionHeader.getBytes());
			part.write(contentTypeHeader.getBytes());
			part.write("Content-Transfer-Encoding: binary\r\n\r\n".getBytes());

			byte[] buffSize = new byte[4096];
			int len = 0;

			while ((len = inputStream.read(buffSize)) != -1) {
				part.write(buffSize, 0, len);
			}

			part.write(("\r\n--" + this.boundary + "\r\n").getBytes());
			part.writeTo(buffer);
			buffer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// The stream is closed in every case, so the caller must not reuse it.
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	public void addFile(String name, File file) throws OutOfMemoryError {
		try {
			// A missing file is logged and skipped; no part and no delimiter is written for it.
			this.addFilePart(name, file.getName(), new FileInputStream(file));
		} catch (FileNotFoundException fne) {
			fne.printStackTrace();
		}
	}

	public void addFile(String name, File file, String contentType) throws OutOfMemoryError {
		try {
			this.addFilePart(name, file.getName(), new FileInputStream(file), contentType);
		} catch (FileNotFoundException fne) {
			fne.printStackTrace();
		}
	}

	@Override
	public long getContentLength() {
		// Requesting the length closes the body; with no parts the body is just the closing line,
		// 4 + 30 + 4 = 38 bytes.
		this.writeEndBoundary();
		return buffer.toByteArray().length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + this.boundary);
	}

	@Override
	public boolean isChunked() {
		return false;
	}

	@Override
	public boolean isRepeatable() {
		return false;
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		// The closing delimiter is in the output only if getContentLength has run before this.
		outstream.write(buffer.toByteArray());
	}

	@Override
	public Header getContentEncoding() {
		return null;
	}

	@Override
	public void consumeContent() throws IOException, UnsupportedOperationException {
		if (this.isStreaming()) {
			throw new UnsupportedOperationException("Streaming entity does not implement #consumeContent()");
		}
	}

	@Override
	public InputStream getContent() throws IOException, UnsupportedOperationException {
		return new ByteArrayInputStream(buffer.toByteArray());
	}

}
