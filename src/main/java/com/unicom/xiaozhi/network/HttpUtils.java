/*
 * Sends HTTP requests for the app through OkHttpUtils builders and, for two blocking calls,
 * through URLConnection, giving each request one shared User-Agent and a cancel tag. Each
 * asynchronous method returns early on an empty URL, adds the User-Agent header when AGENT is
 * non-empty, and tags the request with mTag, or with the Context when mTag is empty, before
 * execute hands the result to the callback. The keyed form variants either URL-encode each value
 * as its own field or join name=value pairs, encrypt the joined text with CryptoUtils and send it
 * as one code field, then append platform=android. Several of them also write the fields to
 * LogUtils. cancelRequest cancels by the same tag choice, so it reaches every queued request that
 * carries that tag.
 */
package com.unicom.xiaozhi.network;

import android.content.Context;
import android.text.TextUtils;

import com.unicom.xiaozhi.MyApplication;
import com.unicom.xiaozhi.util.CryptoUtils;
import com.unicom.xiaozhi.util.DebugConfig;
import com.unicom.xiaozhi.util.DeviceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * T is the type the caller's Callback turns the response into; the class passes it through and
 * never reads it.
 */
public class HttpUtils<T> {
    private Context mContext;
    /**
     * Static and shared by all instances: the first constructor to find it empty builds it from
     * the system version, app version name and phone model, and later constructors leave it alone.
     * Every request method skips the User-Agent header while it is empty.
     */
    public static String AGENT = "";

    /**
     * Charset given to URLEncoder.encode for each encoded value; a name the platform does not
     * support makes those calls throw UnsupportedEncodingException.
     */
    public String ENCODE_TYPE = "UTF-8";

    /**
     * Cancel tag for requests; the String constructor replaces this default, and an empty value
     * makes requests tag with mContext instead.
     */
    private String mTag = "HTTP";
    /**
     * Cookie pair that readContentFromPost saves from the first Set-Cookie it sees and sends back
     * as the Cookie header; once set it is kept for this instance's lifetime.
     */
    private String sessionId = "";

    /**
     * mTag keeps its non-empty default here, so requests from an instance built this way are
     * tagged with that default rather than with the stored Context.
     */
    @Deprecated
    public HttpUtils(Context context) {
        mContext = context;
        if (TextUtils.isEmpty(AGENT)) {
            // Only the first construction in the process fills AGENT, joining the system version,
            // app version name and phone model with '/' between a fixed prefix and suffix.
            AGENT = "WoTV/android " + DeviceUtils.getSystemVersion() + "/"
                    + DeviceUtils.getAppVersionName(context) + "/"
                    + DeviceUtils.getPhoneModel() + "/CoreMedia/EMVideoView";
        }
    }


    /**
     * An empty or null tag makes every request tag with mContext, which this constructor never
     * sets.
     */
    public HttpUtils(String tag) {
        mTag = tag;
        if (TextUtils.isEmpty(AGENT)) {
            // Uses the application instance to look up the app version, so this constructor needs
            // no Context from the caller.
            AGENT = "WoTV/android " + DeviceUtils.getSystemVersion() + "/"
                    + DeviceUtils.getAppVersionName(MyApplication.getInstance()) + "/"
                    + DeviceUtils.getPhoneModel() + "/CoreMedia/EMVideoView";
        }
    }

    /**
     * post，客户端→服务器(只带platform参数)
     */
    public void post(String url, Callback<T> callback) {
        // An empty or null URL drops the request: nothing is sent and the callback is never
        // invoked. The other request methods return early in the same way.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            // The form body holds only platform=android; build and execute start the asynchronous
            // call, and the outcome arrives through callback.
            builder.url(url).tag(mTag).addParams("platform", "android").build().execute(callback);
        } else {
            builder.url(url).tag(mContext).addParams("platform", "android").build().execute(callback);
        }

    }

    /**
     * No query parameters are added, so any query string must already be part of url.
     */
    public void get(String url, Callback<T> callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.url(url).tag(mTag).build().execute(callback);
        } else {
            builder.url(url).tag(mContext).build().execute(callback);
        }
    }

    /**
     * post，客户端→服务器（参数原样发送，不编码不加密）
     */
    public void post(String url, String[] fieldName, String[] fieldValues,
                     Callback<T> callback) throws Exception {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Names and values pair up by index, so a null array or a length mismatch throws
        // ParamsException before any builder is created.
        if (fieldName == null || fieldValues == null
                || fieldName.length != fieldValues.length) {
            throw new ParamsException();
        }

        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }
        // Values are sent as given, not URL-encoded, and unlike the keyed variants this loop does
        // not reject a field named platform.
        for (int i = 0; i < fieldName.length; i++) {
            builder.addParams(fieldName[i], fieldValues[i]);
        }
        builder.addParams("platform", "android");
        // Logged with the non-encrypted header; the log is written before execute, so it records
        // the request even if sending later fails.
        saveInterfaceLog(url, fieldName, fieldValues, false);

        builder.build().execute(callback);
    }

    /**
     * Uses the same mTag-or-mContext choice as the request methods, so it cancels what this
     * instance queued plus any other request sharing that tag.
     */
    public void cancelRequest() {
        if (!TextUtils.isEmpty(mTag)) {
            OkHttpUtils.getInstance().cancelTag(mTag);
        } else {
            OkHttpUtils.getInstance().cancelTag(mContext);
        }
    }

    /**
     * post，客户端→服务器（秘钥参数）
     *
     * @param enctypt 是否把参数加密后放进code参数
     */
    public void post(String url, String[] fieldName, String[] fieldValues,
                     boolean enctypt, Callback<T> callback) throws Exception {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (fieldName == null || fieldValues == null
                || fieldName.length != fieldValues.length) {
            throw new ParamsException();
        }

        // The buffer exists only when enctypt is true; each later use of it is guarded by enctypt,
        // so it is never read while null.
        StringBuffer params = null;
        if (enctypt) {
            params = new StringBuffer();
        }
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }

        for (int i = 0; i < fieldName.length; i++) {
            // A caller field named platform throws ParamsException, because platform is always
            // appended at the end. The check runs inside the loop, so earlier fields may already
            // sit in a builder that is then dropped.
            if ("platform".equals(fieldName[i])) {
                // 有些参数用户不能设置。因为我往里写死了
                throw new ParamsException();
            }
            if (enctypt) {
                // Pairs are joined raw, with no escaping. Example: names {a, b} and values {1, 2}
                // build "a=1;b=2;".
                params.append(fieldName[i] + "=" + fieldValues[i] + ";");
            } else {
                builder.addParams(fieldName[i],
                        URLEncoder.encode(fieldValues[i], ENCODE_TYPE));
            }
        }
        // Drops the trailing ';' ("a=1;b=2;" becomes "a=1;b=2"), encrypts the text with
        // CryptoUtils and sends it URL-encoded as the single code field. With empty arrays the
        // buffer stays empty, so no code field is sent.
        if (enctypt && params.length() > 0) {
            params.deleteCharAt(params.length() - 1);
            String code = CryptoUtils.encrypt(params.toString(),
                    "CHANGEME");
            builder.addParams("code", URLEncoder.encode(code, ENCODE_TYPE));
        }
        // platform is added after the caller's fields in both modes, so in encrypted mode the form
        // carries only code and platform.
        builder.addParams("platform",
                URLEncoder.encode("android", ENCODE_TYPE));
        // The plain values are logged even when enctypt is true; the flag only picks the header
        // LogUtils writes.
        saveInterfaceLog(url, fieldName, fieldValues, enctypt);

        builder.build().execute(callback);
    }

    /**
     * post，客户端→服务器（秘钥参数和不加密参数混合）
     *
     * @param enctypt 是否把第一组参数加密后放进code参数
     */
    public void post(String url, String[] fieldName0, String[] fieldValues0,
                     String[] fieldName1, String[] fieldValues1, boolean enctypt,
                     Callback<T> callback) throws Exception {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only the first pair is checked here. The second pair is read by fieldName1.length, so it
        // must be non-null and fieldValues1 must be at least as long. A platform name is rejected
        // only in the first group.
        if (fieldName0 == null || fieldValues0 == null
                || fieldName0.length != fieldValues0.length) {
            throw new ParamsException();
        }

        StringBuffer params = null;
        if (enctypt) {
            params = new StringBuffer();
        }
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }

        for (int i = 0; i < fieldName0.length; i++) {
            if ("platform".equals(fieldName0[i])) {
                // 有些参数用户不能设置。因为我往里写死了
                throw new ParamsException();
            }
            if (enctypt) {
                params.append(fieldName0[i] + "=" + fieldValues0[i] + ";");
            } else {
                builder.addParams(fieldName0[i],
                        URLEncoder.encode(fieldValues0[i], ENCODE_TYPE));
            }
        }
        if (enctypt && params.length() > 0) {
            params.deleteCharAt(params.length() - 1);
            String code = CryptoUtils.encrypt(params.toString(),
                    "CHANGEME");
            builder.addParams("code", URLEncoder.encode(code, ENCODE_TYPE));
        }

        // The second group always goes out as separate URL-encoded fields, whatever enctypt is,
        // after any code field.
        for (int i = 0; i < fieldName1.length; i++) {
            builder.addParams(fieldName1[i],
                    URLEncoder.encode(fieldValues1[i], ENCODE_TYPE));
        }

        builder.addParams("platform",
                URLEncoder.encode("android", ENCODE_TYPE));
        // This log overload always uses the encrypted header, even when enctypt is false.
        saveInterfaceLog(url, fieldName0, fieldValues0, fieldName1, fieldValues1);

        builder.build().execute(callback);
    }

    /**
     * post,上传文件
     *
     * @param file 文件路径
     */
    public void uploadFile(String url, String file, Callback<T> callback)
            throws Exception {
        // Multipart POST that sends the file under the fixed form field mFile, named after the
        // last part of its path.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }
        // Two fixed app credential headers are attached to every upload request.
        Map<String, String> headers = new HashMap<>();
        headers.put("APP-Key", "APP-Secret222");
        headers.put("APP-Secret", "APP-Secret111");
        builder.headers(headers);

        // file is a path string; new File does no I/O, so nothing here checks that the path exists
        // or can be read.
        File fileToUpload = new File(file);

        builder.addFile("mFile", fileToUpload.getName(), fileToUpload);

        builder.build().execute(callback);
    }

    /**
     * post,上传文件
     *
     * @param filename 文件的表单字段名
     * @param file     文件路径
     */
    public void uploadFile(String url, String filename, String file, Callback<T> callback)
            throws Exception {
        // Same as the previous upload, but the caller picks the form field name for the file part.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("APP-Key", "APP-Secret222");
        headers.put("APP-Secret", "APP-Secret111");
        builder.headers(headers);

        File fileToUpload = new File(file);
        builder.addFile(filename, fileToUpload.getName(), fileToUpload);

        builder.build().execute(callback);
    }

    /**
     * post,上传文件具体到文件，需要带参数
     *
     * @param fieldName 参数的key值
     * @param enctypt   是否把参数加密后放进code参数
     * @param file      文件路径
     */
    public void uploadFile(String url, String[] fieldName,
                           String[] fieldValues, boolean enctypt, String file,
                           Callback<T> callback) throws Exception {
        // Combines the keyed form encoding of the encrypted post with a file part under mFile;
        // fields, platform and the credential headers are added before the file. This upload
        // writes nothing to LogUtils.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (fieldName == null || fieldValues == null
                || fieldName.length != fieldValues.length) {
            throw new ParamsException();
        }
        StringBuffer params = null;
        if (enctypt) {
            params = new StringBuffer();
        }
        PostFormBuilder builder = OkHttpUtils.post();
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        // Builder setters only record values until build, so setting the URL after the header
        // gives the same request.
        builder.url(url);
        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }

        for (int i = 0; i < fieldName.length; i++) {
            if ("platform".equals(fieldName[i])) {
                // 有些参数用户不能设置。因为我往里写死了
                throw new ParamsException();
            }
            if (enctypt) {
                params.append(fieldName[i] + "=" + fieldValues[i] + ";");
            } else {
                builder.addParams(fieldName[i],
                        URLEncoder.encode(fieldValues[i], ENCODE_TYPE));
            }
        }
        if (enctypt && params.length() > 0) {
            params.deleteCharAt(params.length() - 1);
            String code = CryptoUtils.encrypt(params.toString(),
                    "CHANGEME");
            builder.addParams("code", URLEncoder.encode(code, ENCODE_TYPE));
        }
        builder.addParams("platform",
                URLEncoder.encode("android", ENCODE_TYPE));
        Map<String, String> headers = new HashMap<>();
        headers.put("APP-Key", "APP-Secret222");
        headers.put("APP-Secret", "APP-Secret111");
        builder.headers(headers);

        File fileToUpload = new File(file);

        builder.addFile("mFile", fileToUpload.getName(), fileToUpload);

        builder.build().execute(callback);
    }


    /**
     * get，客户端→服务器（秘钥参数）
     *
     * @param enctypt 是否把参数加密后放进code参数
     */
    public void get(String url, String[] fieldName, String[] fieldValues,
                    boolean enctypt, Callback<T> callback) throws Exception {
        // Same encoding rules as the keyed post, but the fields, including code and platform, go
        // through GetBuilder as query parameters.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (fieldName == null || fieldValues == null
                || fieldName.length != fieldValues.length) {
            throw new ParamsException();
        }
        StringBuffer params = null;
        if (enctypt) {
            params = new StringBuffer();
        }
        GetBuilder builder = OkHttpUtils.get();
        builder.url(url);
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }

        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }

        for (int i = 0; i < fieldName.length; i++) {
            if ("platform".equals(fieldName[i])) {
                // 有些参数用户不能设置。因为我往里写死了
                throw new ParamsException();
            }
            if (enctypt) {
                params.append(fieldName[i] + "=" + fieldValues[i] + ";");
            } else {
                builder.addParams(fieldName[i],
                        URLEncoder.encode(fieldValues[i], ENCODE_TYPE));
            }
        }
        if (enctypt && params.length() > 0) {
            params.deleteCharAt(params.length() - 1);
            String code = CryptoUtils.encrypt(params.toString(),
                    "CHANGEME");
            builder.addParams("code", URLEncoder.encode(code, ENCODE_TYPE));
        }
        builder.addParams("platform",
                URLEncoder.encode("android", ENCODE_TYPE));
        saveInterfaceLog(url, fieldName, fieldValues, enctypt);

        builder.build().execute(callback);
    }


    /**
     * 同步GET请求，按GBK读取响应
     */
    public String sendRequestByGetForGBK(String url) {
        // Blocking call that runs on the calling thread, so Android refuses it on the main thread.
        // Any exception is printed and swallowed, so an error and an empty body both come back as
        // an empty string.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        BufferedReader in = null;
        String result = "";
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection
                    .setRequestProperty("user-agent",
                            "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
            if (!TextUtils.isEmpty(AGENT)) {
                connection.setRequestProperty("User-Agent", AGENT);
            }
            // 建立实际的连接
            connection.connect();
            // 定义bufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), "GBK"));
            // The body is decoded as GBK whatever charset the server declares.
            String line;
            // readLine strips line endings and the lines are joined with nothing between them, so
            // a body of several lines comes back as one line.
            while ((line = in.readLine()) != null) {
                result += line;
            }
            if (result.startsWith("\uFEFF")) { // 去掉BOM
                result = result.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {// 使用finally块来关闭输入流
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // Text read before an exception is still returned, so a failed read can give a partial
        // body.
        return result;
    }


    // get方式 下载文件
    public void downloadFile(String url, FileCallBack callback) {
        // Asynchronous GET with no parameters added; the FileCallBack decides how the downloaded
        // body is stored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GetBuilder builder = OkHttpUtils.get();
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.url(url).tag(mTag).build().execute(callback);
        } else {
            builder.url(url).tag(mContext).build().execute(callback);
        }
    }

    /**
     * 用json方式上传
     *
     * @param json 为null时发送空内容
     */
    public void postByJSON(String url, JSONObject json, Callback<T> callback)
            throws Exception {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PostStringBuilder builder = OkHttpUtils.postString();
        builder.url(url);
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }
        // Both JSON senders use this media type, so the body is sent as UTF-8 JSON.
        builder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        // A null json still sends the request, with an empty body, whereas postByContent sends
        // nothing for empty content.
        if (json != null) {
            builder.content(json.toString());
        } else {
            builder.content("");
        }

        builder.build().execute(callback);
    }

    //上传json类型的字符串，如果客户端需要上传对象，需要在调用方json序列化一下
    public void postByContent(String url, String content, Callback<T> callback) throws Exception {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PostStringBuilder builder = OkHttpUtils.postString();
        builder.url(url);
        if (!TextUtils.isEmpty(AGENT)) {
            builder.addHeader("User-Agent", AGENT);
        }
        if (!TextUtils.isEmpty(mTag)) {
            builder.tag(mTag);
        } else {
            builder.tag(mContext);
        }
        builder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        // Empty or null content means no request and no callback at all.
        if (!TextUtils.isEmpty(content)) {
            builder.content(content);
            builder.build().execute(callback);
        }

    }

    /**
     * Blocking JSON POST that returns the whole response body and can carry a session cookie. With
     * getSessionid true, a saved sessionId goes out as the Cookie header, and if none is saved yet
     * the response's Set-Cookie supplies one for later calls on this instance. Unlike
     * sendRequestByGetForGBK, failures reach the caller as IOException.
     */
    public String readContentFromPost(String url, JSONObject json,
                                      boolean getSessionid) throws IOException {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        URL serverUrl = null;
        serverUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) serverUrl.openConnection();
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestMethod("POST");
        conn.setUseCaches(false);
        conn.setInstanceFollowRedirects(true);
        conn.setRequestProperty("Content-Type", "application/json");
        if (!TextUtils.isEmpty(AGENT)) {
            conn.setRequestProperty("User-Agent", AGENT);
        }
        if (getSessionid) {
            if (sessionId != null && !"".equals(sessionId)) {
                conn.setRequestProperty("Cookie", sessionId);
            }
        }
        conn.connect();
        DataOutputStream out = null;
        // A null json sends the POST with no body bytes.
        if (json != null) {
            out = new DataOutputStream(conn.getOutputStream());
            out.write(json.toString().getBytes("UTF-8"));
            out.flush();
            out.close();
        }
        // 还没有会话时，从Set-Cookie中保存会话
        if (getSessionid) {
            // A response without Set-Cookie leaves the session unset; a cookie without ';' is
            // kept whole.
            if (sessionId == null || "".equals(sessionId)) {
                // Reading a header makes the request complete, so this comes after the body is
                // written and closed. Example: "sid=abc; Path=/" keeps "sid=abc".
                String cookieVal = conn.getHeaderField("Set-Cookie");
                if (cookieVal != null) {
                    sessionId = cookieVal.split(";")[0];
                }
            }
        }
        BufferedReader reader = null;
        String line;
        String response = "";
        try {
            reader = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));
            while (null != (line = reader.readLine())) {
                response += line;
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
            // disconnect runs even when reading throws, so the connection is released before the
            // exception reaches the caller.
            conn.disconnect();
        }
        return response;
    }

    /**
     * Builds one line for the URL, one with the names and one with the values, each entry ending
     * in ';', and passes it to LogUtils only in debug builds. A label is written just before the
     * first element, so an empty array leaves its line blank. Example: names {a, b}, values {1, 2}
     * give "a;b;" and "1;2;".
     */
    private void saveInterfaceLog(String url, String[] fieldName,
                                  String[] fieldValues, boolean enctypt) {
        if (DebugConfig.DEBUG) {
            StringBuffer sb = new StringBuffer();
            sb.append("访问接口名称：" + url + "\n");
            for (int i = 0; i < fieldName.length; i++) {
                if (i == 0) {
                    sb.append("参数名称列表:");
                }
                sb.append(fieldName[i] + ";");
            }
            sb.append("\n");
            for (int i = 0; i < fieldValues.length; i++) {
                if (i == 0) {
                    sb.append("参数值列表:");
                }
                sb.append(fieldValues[i] + ";");
            }
            LogUtils.getInstance().saveCatchLog(enctypt, sb.toString());
        }
    }

    /**
     * Same format for the mixed post, with four lists in order: first-group names, first-group
     * values, second-group names, second-group values. All four arrays must be non-null.
     */
    private void saveInterfaceLog(String url, String[] fieldName0,
                                  String[] fieldValues0, String[] fieldName1, String[] fieldValues1) {
        if (DebugConfig.DEBUG) {
            StringBuffer sb = new StringBuffer();
            sb.append("访问接口名称：" + url + "\n");
            for (int i = 0; i < fieldName0.length; i++) {
                if (i == 0) {
                    sb.append("加密参数名称列表:");
                }
                sb.append(fieldName0[i] + ";");
            }
            sb.append("\n");
            for (int i = 0; i < fieldValues0.length; i++) {
                if (i == 0) {
                    sb.append("加密参数值列表:");
                }
                sb.append(fieldValues0[i] + ";");
            }
            sb.append("\n");
            for (int i = 0; i < fieldName1.length; i++) {
                if (i == 0) {
                    sb.append("不加密参数名称列表:");
                }
                sb.append(fieldName1[i] + ";");
            }
            sb.append("\n");
            for (int i = 0; i < fieldValues1.length; i++) {
                if (i == 0) {
                    sb.append("加密参数值列表:");
                }
                sb.append(fieldValues1[i] + ";");
            }
            LogUtils.getInstance().saveCatchLog(true, sb.toString());
        }
    }
}
