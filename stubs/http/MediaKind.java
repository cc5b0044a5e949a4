// Stand-in for OkHttp's MediaType (invented name http.MediaKind): holds a real okhttp3.MediaType.
package http;

import okhttp3.MediaType;

public class MediaKind {
    public final MediaType type;

    public MediaKind(MediaType type) {
        this.type = type;
    }
}
