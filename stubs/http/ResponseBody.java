// Stand-in for OkHttp's ResponseBody (invented name http.ResponseBody): hands on to a real
// okhttp3.ResponseBody; k() is the obfuscated source() read through g3.t_2.h.
package http;

import java.io.IOException;

import streams.BufferedInput;

public class ResponseBody extends HttpBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    @Override
    public long length() {
        return body.contentLength();
    }

    @Override
    public MediaKind type() {
        return body.contentType() == null ? null : new MediaKind(body.contentType());
    }

    @Override
    public BufferedInput source() {
        return new BufferedInput(body.source());
    }

    public BufferedInput k() {
        return source();
    }

    public byte[] bytes() throws IOException {
        return body.bytes();
    }

    public String string() throws IOException {
        return body.string();
    }
}
