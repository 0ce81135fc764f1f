/*
 * Turns framework RequestParams into an HTTP request and sends it through one shared client.
 * request flattens the params: files are kept as files, other non-null values become strings. It
 * then builds the method's request with the URL, entity, token header and timeout, and hands it to
 * the client with the caller's handler. On a local failure, such as a missing file or an entity
 * error, the handler gets a failure message and the caller gets null instead of a RequestHandle.
 */
package com.pelritra.dealer.prolate.net;

import android.content.Context;

import com.echoleaf.frame.net.HttpMethod;
import com.echoleaf.frame.net.async.HttpRequester;
import com.echoleaf.frame.utils.StringUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.pelritra.dealer.AppContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import cz.msebera.android.httpclient.client.methods.HttpDelete;
import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.methods.HttpPut;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.HttpConnectionParams;

/**
 * Sends every API request through one shared AsyncHttpClient. The URL is the base address (system
 * property dealer.api) plus the action; the session token goes along as the "token" header.
 * GET and DELETE carry their params in the query string, POST and PUT as a form, which becomes
 * multipart as soon as a File (or an array of them) is among the params.
 */
public class AsyncRequester implements HttpRequester<RequestHandle> {

    private static final String DEFAULT_API = "http://api.dealer.example/";

    /**
     * Created on first call to getInstence; the private constructor leaves that method as the only
     * way in.
     */
    private static AsyncRequester instance;

    /**
     * Shared by every request, so connection settings made on it apply to all calls.
     */
    private static Client client;

    private AsyncRequester() {
    }

    public static AsyncRequester getInstence() {
        if (instance == null) {
            instance = new AsyncRequester();
        }
        return instance;
    }

    public static AsyncHttpClient getClient() {
        if (client == null) {
            client = new Client();
        }
        return client;
    }

    @Override
    public RequestHandle request(Context context, com.echoleaf.frame.net.RequestParams params, ResponseHandlerInterface handler) {
        RequestParams httpParams = new RequestParams();
        for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
            Object value = param.getValue();
            // File values go in as file parts, which switches the form to multipart; any other
            // non-null value is sent as its String.valueOf text, so a Long 42 becomes "42".
            if (value instanceof File || value instanceof File[]) {
                try {
                    if (value instanceof File) {
                        httpParams.put(param.getKey(), (File) value);
                    } else {
                        httpParams.put(param.getKey(), (File[]) value);
                    }
                } catch (FileNotFoundException e) {
                    // Status 0 with no headers or body marks a failure raised before anything was
                    // sent.
                    handler.sendFailureMessage(0, null, null, e);
                    return null;
                }
            } else if (value != null) {
                // Null values are left out entirely, not sent as empty fields.
                httpParams.put(param.getKey(), String.valueOf(value));
            }
        }
        return request(params.getMethod(), context, params.getAction(), httpParams, params.getTimeout(), handler);
    }

    /**
     * Sends the action with no params, e.g. for a download read by a binary handler.
     */
    public RequestHandle request(HttpMethod method, Context context, String action, ResponseHandlerInterface handler) {
        // A timeout of 0 keeps the client's default timeout.
        return request(method, context, action, new RequestParams(), 0, handler);
    }

    private RequestHandle request(HttpMethod method, Context context, String action, RequestParams params, int timeout, ResponseHandlerInterface handler) {
        // Plain concatenation with no slash added between them, so base "B/" plus action "a" gives
        // "B/a".
        String url = System.getProperty("dealer.api", DEFAULT_API) + action;
        HttpUriRequest request;
        // Any method other than POST, PUT or DELETE is sent as a GET.
        switch (method) {
            case POST:
                request = new HttpPost(url);
                break;
            case PUT:
                request = new HttpPut(url);
                break;
            case DELETE:
                // The true argument asks the client to encode the URL while it appends the params.
                request = new HttpDelete(AsyncHttpClient.getUrlWithQueryString(true, url, params));
                break;
            default:
                request = new HttpGet(AsyncHttpClient.getUrlWithQueryString(true, url, params));
                break;
        }
        // Only POST and PUT carry a body; for GET and DELETE the params are already in the URL.
        if (request instanceof HttpEntityEnclosingRequestBase) {
            try {
                ((HttpEntityEnclosingRequestBase) request).setEntity(params.getEntity(handler));
            } catch (IOException e) {
                handler.sendFailureMessage(0, null, null, e);
                return null;
            }
        }
        // Read for each request, so a token set after login applies to the next call without
        // rebuilding the client.
        String token = AppContext.getInstance().getUserSession().getAccessToken();
        if (StringUtils.notEmpty(token)) {
            request.addHeader("token", token);
        }
        // Applies to this request only; 0 keeps the client's default.
        if (timeout > 0) {
            // The connect and socket read timeouts get the same value, in milliseconds.
            HttpConnectionParams.setConnectionTimeout(request.getParams(), timeout);
            HttpConnectionParams.setSoTimeout(request.getParams(), timeout);
        }
        // The cast holds because the shared client is only ever created as a Client.
        return ((Client) getClient()).send(context, request, handler);
    }

    /**
     * sendRequest is protected in AsyncHttpClient, so this subclass exposes it to send a request
     * built elsewhere.
     */
    private static class Client extends AsyncHttpClient {

        RequestHandle send(Context context, HttpUriRequest request, ResponseHandlerInterface handler) {
            // A null content type leaves the Content-Type header to the entity set above.
            return sendRequest((DefaultHttpClient) getHttpClient(), getHttpContext(), request, null, handler, context);
        }
    }
}
