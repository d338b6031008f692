package app.ui;

/**
 * Plain holder with public fields; getters return them as they are, so unset fields come back
 * null.
 */
public class PageInfo {
    public PageSettings settings;
    public String title;
    public String url;
    public ViewRef pageData;

    public ViewRef getPageData() {
        return this.pageData;
    }

    public PageSettings getSettings() {
        return this.settings;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }
}
