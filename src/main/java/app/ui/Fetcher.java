package app.ui;

import java.io.IOException;

public interface Fetcher {
  Asset fetch(String url) throws IOException;
}
