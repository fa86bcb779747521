/*
 * Parses an XML stream into a DOM once, at construction, and writes the root element back out with
 * an XmlSerializer, optionally indented. toFormattedString picks the indent width, and
 * writeElement walks the tree recursively, writing tags, attributes, trimmed text and CDATA.
 * writeIndent adds a newline and one indent per depth level. Only elements, text and CDATA are
 * written; comments and other node types are dropped.
 */
package com.calrero.swift.xml;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * <p>
 * 通过dom方式将xml转换为字符串（有格式）
 */
public class DomXmlFormatter {

	private Element root;

	public DomXmlFormatter(InputStream is) throws SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		// A parser configuration failure is swallowed and leaves root null; I/O errors are
		// rethrown as SAXException.
		try {
			builder = factory.newDocumentBuilder();
			Document document = builder.parse(is);
			this.root = document.getDocumentElement();
		} catch (ParserConfigurationException e) {
		} catch (IOException e) {
			throw new SAXException(e);
		}
	}

	@Override
	public String toString() {
		// Zero spaces means no indent string, so the output is one line with no added newlines.
		return toFormattedString(0);
	}

	public String toFormattedString(int numSpacesPerIndent) {
		return serializeElement(this.root, numSpacesPerIndent);
	}

	private String serializeElement(Element element, int numSpacesPerIndent) {
		String formattedXml = null;

		// Any serializer failure is logged, and the method then returns null.
		try {
			XmlSerializer xmlSerializer = Xml.newSerializer();
			StringWriter stringWriter = new StringWriter();
			xmlSerializer.setOutput(stringWriter);
			xmlSerializer.startDocument("utf-8", null);

			String indent = null;
			// With 2 spaces, an element at depth 2 is preceded by a newline and four spaces.
			if (numSpacesPerIndent > 0) {
				char[] spaces = new char[numSpacesPerIndent];
				Arrays.fill(spaces, ' ');
				indent = new String(spaces);
			}

			writeElement(this.root, xmlSerializer, 0, indent);
			xmlSerializer.endDocument();
			formattedXml = stringWriter.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return formattedXml;
	}

	private void writeIndent(XmlSerializer xmlSerializer, int indentLevel, String indent) throws Exception {
		if (indent == null) {
			return;
		}

		xmlSerializer.text("\n");
		for (int i = 0; i < indentLevel; i++) {
			xmlSerializer.text(indent);
		}
	}

	/**
	 * Text is trimmed so that the source's own whitespace does not mix with the new indentation,
	 * while CDATA is kept exactly; any other node type yields an empty string.
	 */
	private String getNodeText(Node node) {
		String text = null;
		switch (node.getNodeType()) {
		case Node.TEXT_NODE:
			text = node.getNodeValue();
			if (text != null) {
				text = text.trim();
			}
			break;

		case Node.CDATA_SECTION_NODE:
			text = node.getNodeValue();
			break;
		}

		return (text == null) ? "" : text;
	}

	private void writeElement(Element element, XmlSerializer xmlSerializer, int indentLevel, String indent) throws Exception {
		// start with the element tag's name
		String tagName = element.getTagName();
		writeIndent(xmlSerializer, indentLevel, indent);
		xmlSerializer.startTag("", tagName);

		// add the attributes
		if (element.hasAttributes()) {
			NamedNodeMap attributes = element.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				Attr attr = (Attr) attributes.item(i);
				// Attributes are written with an empty namespace under their qualified names.
				xmlSerializer.attribute("", attr.getName(), attr.getValue());
			}
		}

		// append child nodes
		if (element.hasChildNodes()) {
			int subElementCount = 0;
			NodeList nodeList = element.getChildNodes();
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				switch (node.getNodeType()) {
				case Node.ELEMENT_NODE:
					writeElement((Element) node, xmlSerializer, indentLevel + 1, indent);
					subElementCount++;
					break;

				case Node.TEXT_NODE:
					xmlSerializer.text(getNodeText(node));
					break;

				case Node.CDATA_SECTION_NODE:
					xmlSerializer.cdsect(getNodeText(node));
					break;
				}
			}

			// The closing tag gets its own line only when child elements were written, so a
			// text-only element stays as <a>text</a>.
			if (subElementCount > 0) {
				writeIndent(xmlSerializer, indentLevel, indent);
			}
		}

		xmlSerializer.endTag("", tagName);
	}
}
