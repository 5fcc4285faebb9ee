// Stand-in for DSBridge-Android (wendu.dsbridge.CompletionHandler), served only by JitPack: answers one asynchronous
// call from JavaScript, with progress values (setProgressData) and a last value (complete).
package wendu.dsbridge;

public interface CompletionHandler {
    void complete(String value);

    void setProgressData(String value);
}
