/*
 * Keeps twelve values in an immutable object: six strings, one Boolean, three values of other
 * model types and two lists. Builder gathers the values through optional chained setters and
 * forwards them unchecked to the private constructor in build(). copyOfBuilder() prefills a
 * CopyOfBuilder from an existing webhook so chosen values can be replaced. equals and hashCode
 * cover all twelve values in the same order. Both lists are held by reference rather than copied,
 * so the caller's lists, the builder and the webhook share them.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;

/** This is an auto generated class representing the Webhook type in your schema. */
@SuppressWarnings("all")
public final class Webhook {
  private final String organizationID;
  private final String webhookID;
  private final String name;
  /**
   * Stored as given; nothing here checks that it is a well-formed URL.
   */
  private final String url;
  private final WebhookSender sender;
  private final HTTPMethod httpMethod;
  private final AuthType authType;
  /**
   * Only stored, compared and hashed here; nothing in this class acts on the flag.
   */
  private final Boolean disableHTTPCerts;
  private final String contentType;
  /**
   * Kept by reference: the list passed to the builder is the same object getHeaders returns.
   */
  private final List<WebhookHeader> headers;
  private final String payload;
  /**
   * Id strings kept in the order supplied, duplicates included; nothing here checks them against
   * anything.
   */
  private final List<String> alarmIDBindings;
  public String getOrganizationId() {
      return organizationID;
  }
  
  public String getWebhookId() {
      return webhookID;
  }
  
  public String getName() {
      return name;
  }
  
  public String getUrl() {
      return url;
  }
  
  public WebhookSender getSender() {
      return sender;
  }
  
  public HTTPMethod getHttpMethod() {
      return httpMethod;
  }
  
  public AuthType getAuthType() {
      return authType;
  }
  
  public Boolean getDisableHttpCerts() {
      return disableHTTPCerts;
  }
  
  public String getContentType() {
      return contentType;
  }
  
  public List<WebhookHeader> getHeaders() {
      return headers;
  }
  
  public String getPayload() {
      return payload;
  }
  
  public List<String> getAlarmIdBindings() {
      return alarmIDBindings;
  }
  
  /**
   * Twelve positional parameters, six of them Strings; the order must match Builder.build(),
   * because a swap between same-typed arguments compiles and stores values in the wrong fields.
   */
  private Webhook(String organizationID, String webhookID, String name, String url, WebhookSender sender, HTTPMethod httpMethod, AuthType authType, Boolean disableHTTPCerts, String contentType, List<WebhookHeader> headers, String payload, List<String> alarmIDBindings) {
    this.organizationID = organizationID;
    this.webhookID = webhookID;
    this.name = name;
    this.url = url;
    this.sender = sender;
    this.httpMethod = httpMethod;
    this.authType = authType;
    this.disableHTTPCerts = disableHTTPCerts;
    this.contentType = contentType;
    this.headers = headers;
    this.payload = payload;
    this.alarmIDBindings = alarmIDBindings;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Webhook webhook = (Webhook) obj;
      // Compares all twelve values null-safely in declaration order. The two lists compare element
      // by element in order, so the same headers or alarm ids in a different order make the
      // webhooks unequal.
      return ObjectsCompat.equals(getOrganizationId(), webhook.getOrganizationId()) &&
              ObjectsCompat.equals(getWebhookId(), webhook.getWebhookId()) &&
              ObjectsCompat.equals(getName(), webhook.getName()) &&
              ObjectsCompat.equals(getUrl(), webhook.getUrl()) &&
              ObjectsCompat.equals(getSender(), webhook.getSender()) &&
              ObjectsCompat.equals(getHttpMethod(), webhook.getHttpMethod()) &&
              ObjectsCompat.equals(getAuthType(), webhook.getAuthType()) &&
              ObjectsCompat.equals(getDisableHttpCerts(), webhook.getDisableHttpCerts()) &&
              ObjectsCompat.equals(getContentType(), webhook.getContentType()) &&
              ObjectsCompat.equals(getHeaders(), webhook.getHeaders()) &&
              ObjectsCompat.equals(getPayload(), webhook.getPayload()) &&
              ObjectsCompat.equals(getAlarmIdBindings(), webhook.getAlarmIdBindings());
      }
  }
  
  @Override
   public int hashCode() {
    // Concatenates the text of all twelve values, in the same order as equals and without
    // separators, and hashes the string. For example, name "ab" with url "c" and name "a" with url
    // "bc" give the same string when the rest match.
    return new StringBuilder()
      .append(getOrganizationId())
      .append(getWebhookId())
      .append(getName())
      .append(getUrl())
      .append(getSender())
      .append(getHttpMethod())
      .append(getAuthType())
      .append(getDisableHttpCerts())
      .append(getContentType())
      .append(getHeaders())
      .append(getPayload())
      .append(getAlarmIdBindings())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // Passes the current values on, list references included, so a copy built without new headers
    // or alarmIdBindings shares those lists with this webhook.
    return new CopyOfBuilder(organizationID,
      webhookID,
      name,
      url,
      sender,
      httpMethod,
      authType,
      disableHTTPCerts,
      contentType,
      headers,
      payload,
      alarmIDBindings);
  }
  /**
   * The type builder() returns: every setter is optional and returns the same builder, and build()
   * may be called at any point.
   */
  public interface BuildStep {
    Webhook build();
    BuildStep organizationId(String organizationId);
    BuildStep webhookId(String webhookId);
    BuildStep name(String name);
    BuildStep url(String url);
    BuildStep sender(WebhookSender sender);
    BuildStep httpMethod(HTTPMethod httpMethod);
    BuildStep authType(AuthType authType);
    BuildStep disableHttpCerts(Boolean disableHttpCerts);
    BuildStep contentType(String contentType);
    BuildStep headers(List<WebhookHeader> headers);
    BuildStep payload(String payload);
    BuildStep alarmIdBindings(List<String> alarmIdBindings);
  }
  

  /**
   * Holds values between setter calls. A fresh Builder has all twelve fields null, and build()
   * passes them on unchecked, so a webhook can be built with no id, URL or method.
   */
  public static class Builder implements BuildStep {
    private String organizationID;
    private String webhookID;
    private String name;
    private String url;
    private WebhookSender sender;
    private HTTPMethod httpMethod;
    private AuthType authType;
    private Boolean disableHTTPCerts;
    private String contentType;
    private List<WebhookHeader> headers;
    private String payload;
    private List<String> alarmIDBindings;
    public Builder() {
      
    }
    
    /**
     * Reached only from CopyOfBuilder, to prefill every field from an existing webhook; a new
     * field must also be passed here, in copyOfBuilder() and in CopyOfBuilder's constructor, or
     * copies would lose its value.
     */
    private Builder(String organizationID, String webhookID, String name, String url, WebhookSender sender, HTTPMethod httpMethod, AuthType authType, Boolean disableHTTPCerts, String contentType, List<WebhookHeader> headers, String payload, List<String> alarmIDBindings) {
      this.organizationID = organizationID;
      this.webhookID = webhookID;
      this.name = name;
      this.url = url;
      this.sender = sender;
      this.httpMethod = httpMethod;
      this.authType = authType;
      this.disableHTTPCerts = disableHTTPCerts;
      this.contentType = contentType;
      this.headers = headers;
      this.payload = payload;
      this.alarmIDBindings = alarmIDBindings;
    }
    
    /**
     * Returns a new Webhook on each call from the current field values. The builder stays usable,
     * and later setter calls affect only webhooks built afterwards.
     */
    @Override
     public Webhook build() {
        
        return new Webhook(
          organizationID,
          webhookID,
          name,
          url,
          sender,
          httpMethod,
          authType,
          disableHTTPCerts,
          contentType,
          headers,
          payload,
          alarmIDBindings);
    }
    
    @Override
     public BuildStep organizationId(String organizationId) {
        this.organizationID = organizationId;
        return this;
    }
    
    @Override
     public BuildStep webhookId(String webhookId) {
        this.webhookID = webhookId;
        return this;
    }
    
    @Override
     public BuildStep name(String name) {
        this.name = name;
        return this;
    }
    
    @Override
     public BuildStep url(String url) {
        this.url = url;
        return this;
    }
    
    @Override
     public BuildStep sender(WebhookSender sender) {
        this.sender = sender;
        return this;
    }
    
    @Override
     public BuildStep httpMethod(HTTPMethod httpMethod) {
        this.httpMethod = httpMethod;
        return this;
    }
    
    @Override
     public BuildStep authType(AuthType authType) {
        this.authType = authType;
        return this;
    }
    
    @Override
     public BuildStep disableHttpCerts(Boolean disableHttpCerts) {
        this.disableHTTPCerts = disableHttpCerts;
        return this;
    }
    
    @Override
     public BuildStep contentType(String contentType) {
        this.contentType = contentType;
        return this;
    }
    
    @Override
     public BuildStep headers(List<WebhookHeader> headers) {
        // Stores the reference itself, so any later change to that list's contents shows through
        // every webhook built from it.
        this.headers = headers;
        return this;
    }
    
    @Override
     public BuildStep payload(String payload) {
        this.payload = payload;
        return this;
    }
    
    @Override
     public BuildStep alarmIdBindings(List<String> alarmIdBindings) {
        this.alarmIDBindings = alarmIdBindings;
        return this;
    }
    
  }
  

  /**
   * Inner subclass whose setters only narrow the return type, so copy chains stay CopyOfBuilder;
   * the cast holds because each parent setter returns this. It needs an enclosing Webhook, which
   * copyOfBuilder() supplies.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String organizationID, String webhookID, String name, String url, WebhookSender sender, HTTPMethod httpMethod, AuthType authType, Boolean disableHTTPCerts, String contentType, List<WebhookHeader> headers, String payload, List<String> alarmIDBindings) {
      super(organizationID, webhookID, name, url, sender, httpMethod, authType, disableHTTPCerts, contentType, headers, payload, alarmIDBindings);
    }
    
    @Override
     public CopyOfBuilder organizationId(String organizationId) {
      return (CopyOfBuilder) super.organizationId(organizationId);
    }
    
    @Override
     public CopyOfBuilder webhookId(String webhookId) {
      return (CopyOfBuilder) super.webhookId(webhookId);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
    @Override
     public CopyOfBuilder url(String url) {
      return (CopyOfBuilder) super.url(url);
    }
    
    @Override
     public CopyOfBuilder sender(WebhookSender sender) {
      return (CopyOfBuilder) super.sender(sender);
    }
    
    @Override
     public CopyOfBuilder httpMethod(HTTPMethod httpMethod) {
      return (CopyOfBuilder) super.httpMethod(httpMethod);
    }
    
    @Override
     public CopyOfBuilder authType(AuthType authType) {
      return (CopyOfBuilder) super.authType(authType);
    }
    
    @Override
     public CopyOfBuilder disableHttpCerts(Boolean disableHttpCerts) {
      return (CopyOfBuilder) super.disableHttpCerts(disableHttpCerts);
    }
    
    @Override
     public CopyOfBuilder contentType(String contentType) {
      return (CopyOfBuilder) super.contentType(contentType);
    }
    
    @Override
     public CopyOfBuilder headers(List<WebhookHeader> headers) {
      return (CopyOfBuilder) super.headers(headers);
    }
    
    @Override
     public CopyOfBuilder payload(String payload) {
      return (CopyOfBuilder) super.payload(payload);
    }
    
    @Override
     public CopyOfBuilder alarmIdBindings(List<String> alarmIdBindings) {
      return (CopyOfBuilder) super.alarmIdBindings(alarmIdBindings);
    }
    
  }
  
}
