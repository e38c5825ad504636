package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the WebhookHeader type in your schema. */
/** One HTTP header a Webhook sends. */
@SuppressWarnings("all")
public final class WebhookHeader {
  private final String key;
  private final String value;
  public String getKey() {
      return key;
  }
  
  public String getValue() {
      return value;
  }
  
  private WebhookHeader(String key, String value) {
    this.key = key;
    this.value = value;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      WebhookHeader webhookHeader = (WebhookHeader) obj;
      return ObjectsCompat.equals(getKey(), webhookHeader.getKey()) &&
              ObjectsCompat.equals(getValue(), webhookHeader.getValue());
      }
  }
  
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getKey())
      .append(getValue())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(key,
      value);
  }
  public interface BuildStep {
    WebhookHeader build();
    BuildStep key(String key);
    BuildStep value(String value);
  }
  

  public static class Builder implements BuildStep {
    private String key;
    private String value;
    public Builder() {
      
    }
    
    private Builder(String key, String value) {
      this.key = key;
      this.value = value;
    }
    
    @Override
     public WebhookHeader build() {
        
        return new WebhookHeader(
          key,
          value);
    }
    
    @Override
     public BuildStep key(String key) {
        this.key = key;
        return this;
    }
    
    @Override
     public BuildStep value(String value) {
        this.value = value;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String key, String value) {
      super(key, value);
    }
    
    @Override
     public CopyOfBuilder key(String key) {
      return (CopyOfBuilder) super.key(key);
    }
    
    @Override
     public CopyOfBuilder value(String value) {
      return (CopyOfBuilder) super.value(value);
    }
    
  }
  
}
