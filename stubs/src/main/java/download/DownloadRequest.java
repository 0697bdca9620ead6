// Stand-in for a relocated library download request (not on the build's class path): the address
// a file is fetched from.
package download;

public class DownloadRequest {
    public final String url;

    public DownloadRequest(String url) {
        this.url = url;
    }
}
