package app.ui;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AdSessionContext {
  public final String customReferenceData;

  public final String ownerName;

  public final Partner partner;

  public final CreativeType creativeType;

  public final List<VerificationResource> resources = new ArrayList<>();

  public final Map<String, VerificationResource> resourceById = new HashMap<>();

  public final String sessionId;

  public final WebView webView;

  public AdSessionContext(
      Partner partner,
      WebView webView,
      String customData,
      List<VerificationResource> resources,
      String creator,
      String customReferenceData,
      CreativeType creativeType) {
    this.partner = partner;
    this.webView = webView;
    sessionId = customData;
    this.creativeType = creativeType;
    if (resources != null) {
      this.resources.addAll(resources);
      for (VerificationResource resource : resources) {
        resourceById.put(UUID.randomUUID().toString(), resource);
      }
    }
    ownerName = creator;
    this.customReferenceData = customReferenceData;
  }

  public static AdSessionContext createHtmlSession(
      Partner partner, WebView webView, String creator, String customReferenceData) {
    Checks.checkNotNull(partner, "Partner is null");
    Checks.checkNotNull(webView, "WebView is null");
    if (customReferenceData != null) {
      Checks.checkMaxLength(customReferenceData, 256,
          "CustomReferenceData is greater than 256 characters");
    }

    return new AdSessionContext(partner, webView, null, null, creator,
        customReferenceData, CreativeType.HTML);
  }

  public String getSessionId() {
    return sessionId;
  }

  public Partner getPartner() {
    return partner;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public List<VerificationResource> getResources() {
    return Collections.unmodifiableList(resources);
  }

  public CreativeType getCreativeType() {
    return creativeType;
  }

  public String getCustomReferenceData() {
    return customReferenceData;
  }

  public WebView getWebView() {
    return webView;
  }

  public Map<String, VerificationResource> getResourceMap() {
    return Collections.unmodifiableMap(resourceById);
  }
}
