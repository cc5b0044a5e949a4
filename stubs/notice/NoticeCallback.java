// Stand-in for Material's SnackbarManager.Callback: what the manager tells a notice.
package notice;

public interface NoticeCallback {
    void show();

    void dismiss(int event);
}
