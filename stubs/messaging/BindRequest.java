// Stand-in for com.google.firebase.messaging.WithinAppServiceConnection.BindRequest (library-only; compile-only members).
package messaging;

public class BindRequest {
    public Completion completion;

    public static class Completion { public void setResult(Object result) {} }
}
