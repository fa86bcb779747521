/*
 * Volley HttpStack that sends requests implementing MultipartParams through its own request
 * builder and leaves every other request to HttpClientStack. For a multipart request,
 * createRequest picks the HTTP method, and setRequestEntity attaches the request's MultipartEntity
 * or builds one from its file and string maps. executeRequest then adds the headers and the
 * per-request socket and connect timeouts and runs the request on the shared client.
 */
package com.calrero.swift.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.toolbox.HttpClientStack;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * HttpStack implementation to handle MultipartRequests
 */
public class MultipartHttpStack extends HttpClientStack {
    private static final String TAG = MultipartHttpStack.class.getSimpleName();

    public MultipartHttpStack() {
        // The one client serves all of Volley's network threads, so its connections are pooled.
        super(new DefaultHttpClient(new ThreadSafeClientConnManager()));
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        if (!(request instanceof MultipartParams)) {
            return super.performRequest(request, additionalHeaders);
        } else {
            return executeRequest(request, additionalHeaders);
        }
    }

    /**
     * setHeader replaces any earlier header of the same name.
     */
    private static void setHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
        Set<String> keySet = headers.keySet();
        for (String s : keySet) {
            httpRequest.setHeader(s, headers.get(s));
        }
    }

    /**
     * Builds the HTTP request, copies headers, applies timeouts and executes it on the
     * stack's shared client.
     */
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        HttpUriRequest httpRequest = createRequest(request, additionalHeaders);
        // The request's own headers are applied after the additional ones, so the request's value
        // wins when both give the same name.
        setHeaders(httpRequest, additionalHeaders);
        setHeaders(httpRequest, request.getHeaders());

        HttpParams httpParams = httpRequest.getParams();
        int timeoutMs = request.getTimeoutMs();
        // -1 leaves the client's default socket timeout; any other value limits the wait for data
        // on this request.
        if (timeoutMs != -1) {
            // Set the time out for this request
            HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
        }

        // Set connection timeout
        if (request != null && request instanceof MultipartParams) {
            int connectTimeOut = ((MultipartParams) request).getConnectTimeOut();
            // MultipartGsonRequest supplies 30000 ms unless setConnectionTimeout changed it; -1
            // skips the setting.
            if (connectTimeOut != -1) {
                HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeOut);
            }
        }

        // The timeouts are set on this request's params, so they apply to this call only.
        HttpClient httpClient = mClient;
		// The request runs through NBSInstrumentation.execute with the stack's shared client, not
		// through a direct client call.
		return NBSInstrumentation.execute(httpClient, httpRequest);
    }

    /**
     * Only GET, DELETE, POST, PUT and the deprecated GET-or-POST are mapped; any other Volley
     * method, such as HEAD or PATCH, throws IllegalStateException.
     */
    static HttpUriRequest createRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws AuthFailureError {
        HttpUriRequest httpRequest;
        switch (request.getMethod()) {
            case Method.DEPRECATED_GET_OR_POST: {
                // This is the deprecated way that needs to be handled for backwards compatibility.
                // If the request's post body is null, then the assumption is that the request is
                // GET.  Otherwise, it is assumed that the request is a POST.
                byte[] postBody = request.getBody();
                // On this path the body comes from getBody as raw bytes, not from the multipart
                // maps.
                if (postBody != null) {
                    HttpPost postRequest = new HttpPost(request.getUrl());
                    if (request.getBodyContentType() != null) {
                        postRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
                    }
                    HttpEntity entity = new ByteArrayEntity(postBody);
                    postRequest.setEntity(entity);
                    httpRequest = postRequest;
                } else {
                    httpRequest = new HttpGet(request.getUrl());
                }
                break;
            }
            // GET and DELETE carry no body, so upload maps on such requests are not sent.
            case Method.GET:
                httpRequest = new HttpGet(request.getUrl());
                break;
            case Method.DELETE:
                httpRequest = new HttpDelete(request.getUrl());
                break;
            case Method.POST: {
                HttpPost postRequest = new HttpPost(request.getUrl());
                // No Content-Type header is added when getBodyContentType is null, as
                // MultipartGsonRequest returns, so the multipart entity's own type is sent.
                if (request.getBodyContentType() != null) {
                    postRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
                }
                setRequestEntity(postRequest, request);
                httpRequest = postRequest;
                break;
            }
            case Method.PUT: {
                HttpPut putRequest = new HttpPut(request.getUrl());
                if (request.getBodyContentType() != null) {
                    putRequest.addHeader(HTTP.CONTENT_TYPE, request.getBodyContentType());
                }
                setRequestEntity(putRequest, request);
                httpRequest = putRequest;
                break;
            }
            default:
                throw new IllegalStateException("Unknown request method.");
        }
        return httpRequest;
    }

    /**
     * Only MultipartParams requests get an entity here; any other POST or PUT built by
     * createRequest goes out with no body.
     */
    private static void setRequestEntity(HttpEntityEnclosingRequestBase httpRequest, Request<?> request)
            throws AuthFailureError {
        if (request instanceof MultipartParams) {
            MultipartEntity multipartEntity = ((MultipartParams) request).getMultipartEntity();
            HttpEntity entity;
            // A given entity is reused as it stands on every call. Otherwise a new one is built on
            // each call, retries included, with files first and form fields second, each group in
            // HashMap order, which is unspecified.
            if (multipartEntity == null) {
                multipartEntity = new MultipartEntity();
                Set<Entry<String, File>> fileUploads = ((MultipartParams) request).getFileUploads().entrySet();
                Iterator iterator = fileUploads.iterator();
                while (iterator.hasNext()) {
                    Entry<String, File> entry = (Entry<String, File>) iterator.next();
                    multipartEntity.addFile(entry.getKey(), entry.getValue());
                }
                Set<Entry<String, String>> stringUploads = ((MultipartParams) request).getStringUploads().entrySet();
                iterator = stringUploads.iterator();
                while (iterator.hasNext()) {
                    Entry<String, String> entry = (Entry<String, String>) iterator.next();
                    try {
                        // An exception from one field, such as a null value, is logged, and the
                        // loop goes on with the remaining fields.
                        multipartEntity.addFormField(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Empty maps still yield an entity, whose body becomes only the closing delimiter once
            // its length is requested.
            entity = multipartEntity;
            httpRequest.setEntity(entity);
        }
    }

}
