/*
 * Immutable holder of a urls string plus an optional username and credential. The staged builder
 * requires urls first and rejects null there. After that, BuildStep offers build(), username() and
 * credential() in any order and any number of times; the last call wins and null is allowed.
 * equals and hashCode cover all three fields, and copyOfBuilder() replays an instance into a
 * CopyOfBuilder.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

@SuppressWarnings("all")
public final class IceServer {
  private final String urls;
  private final String username;
  private final String credential;
  private IceServer(String urls, String username, String credential) {
    this.urls = urls;
    this.username = username;
    this.credential = credential;
  }
  public static UrlsStep builder() {
      return new Builder();
  }
  
  /**
   * Returns a new builder pre-filled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(urls,
      username,
      credential);
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      IceServer iceServer = (IceServer) obj;
      return ObjectsCompat.equals(getUrls(), iceServer.getUrls()) &&
              ObjectsCompat.equals(getUsername(), iceServer.getUsername()) &&
              ObjectsCompat.equals(getCredential(), iceServer.getCredential());
      }
   }
  
  /**
   * A null username or credential adds the text "null", so a null username and the username "null"
   * hash alike, though equals tells them apart.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getUrls())
      .append(getUsername())
      .append(getCredential())
      .toString()
      .hashCode();
   }
  
  public String getCredential() {
      return credential;
  }
  
  public String getUrls() {
      return urls;
  }
  
  public String getUsername() {
      return username;
  }
  
  public interface UrlsStep {
    BuildStep urls(String urls);
  }
  

  /**
   * Both optional setters return this same step, so build() can follow urls() directly, leaving
   * username and credential null.
   */
  public interface BuildStep {
    IceServer build();
    BuildStep credential(String credential);
    BuildStep username(String username);
  }
  

  public static class Builder implements UrlsStep, BuildStep {
    private String urls;
    private String username;
    private String credential;
    @Override
     public IceServer build() {
        
        return new IceServer(
          urls,
          username,
          credential);
    }
    
    @Override
     public BuildStep urls(String urls) {
        Objects.requireNonNull(urls);
        this.urls = urls;
        return this;
    }
    
    @Override
     public BuildStep credential(String credential) {
        // No null check here, so passing null clears an earlier credential.
        this.credential = credential;
        return this;
    }
    
    @Override
     public BuildStep username(String username) {
        this.username = username;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String urls, String username, String credential) {
      // Calls urls() first because only it returns the BuildStep that carries the other setters.
      // Nulls in username or credential pass through, so copying an instance that lacks them still
      // succeeds.
      super.urls(urls)
        .credential(credential)
        .username(username);
    }
    
    @Override
     public CopyOfBuilder urls(String urls) {
      return (CopyOfBuilder) super.urls(urls);
    }
    
    @Override
     public CopyOfBuilder credential(String credential) {
      return (CopyOfBuilder) super.credential(credential);
    }
    
    @Override
     public CopyOfBuilder username(String username) {
      return (CopyOfBuilder) super.username(username);
    }
  }
  
}
