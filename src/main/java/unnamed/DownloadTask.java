package unnamed;

/**
 * Holds a download URL and file name. Both start empty, but the constructor overwrites them with
 * whatever it receives, null included.
 */
public class DownloadTask {
    private String url = "";
    private String fileName = "";

    public DownloadTask( String url,String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }




}
