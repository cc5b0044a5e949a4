// Stand-in for OkHttp's ResponseBody (invented name http.HttpBody): length() = contentLength(),
// type() = contentType(), source() = source(). http.ResponseBody is the one over a real body.
package http;

import streams.Input;

public abstract class HttpBody {
    public abstract long length();

    public abstract MediaKind type();

    public abstract Input source();
}
