/*
 * Immutable holder of three strings, mac, getURL and putURL, set in that fixed order through
 * staged builder interfaces before build() becomes available. Each setter rejects null. equals
 * compares the three fields null-safely, and hashCode hashes their concatenation. copyOfBuilder()
 * feeds an instance back into a CopyOfBuilder that allows edits in any order.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

@SuppressWarnings("all")
public final class GrantIPSpeakerAudioPresignedURLOutput {
  private final String mac;
  /**
   * The field names use URL in upper case, while the getters and builder methods use Url. So
   * getGetUrl() reads getURL, and the builder's getUrl() writes it.
   */
  private final String getURL;
  private final String putURL;
  private GrantIPSpeakerAudioPresignedURLOutput(String mac, String getURL, String putURL) {
    this.mac = mac;
    this.getURL = getURL;
    this.putURL = putURL;
  }
  public static MacStep builder() {
      return new Builder();
  }
  
  /**
   * Returns a new builder pre-filled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(mac,
      getURL,
      putURL);
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GrantIPSpeakerAudioPresignedURLOutput grantIPSpeakerAudioPresignedURLOutput = (GrantIPSpeakerAudioPresignedURLOutput) obj;
      return ObjectsCompat.equals(getMac(), grantIPSpeakerAudioPresignedURLOutput.getMac()) &&
              ObjectsCompat.equals(getGetUrl(), grantIPSpeakerAudioPresignedURLOutput.getGetUrl()) &&
              ObjectsCompat.equals(getPutUrl(), grantIPSpeakerAudioPresignedURLOutput.getPutUrl());
      }
   }
  
  /**
   * Worked example: mac "m", getURL "g" and putURL "p" give the string "mgp", whose hash is
   * 109*31*31 + 103*31 + 112 = 108054. Equal objects build equal strings and so equal hashes.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getMac())
      .append(getGetUrl())
      .append(getPutUrl())
      .toString()
      .hashCode();
   }
  
  public String getMac() {
      return mac;
  }
  
  public String getGetUrl() {
      return getURL;
  }
  
  public String getPutUrl() {
      return putURL;
  }
  
  public interface MacStep {
    GetUrlStep mac(String mac);
  }
  

  public interface GetUrlStep {
    PutUrlStep getUrl(String getUrl);
  }
  

  public interface PutUrlStep {
    BuildStep putUrl(String putUrl);
  }
  

  public interface BuildStep {
    GrantIPSpeakerAudioPresignedURLOutput build();
  }
  

  /**
   * One mutable object serves as every step. Its setters return this, typed as the next step.
   */
  public static class Builder implements MacStep, GetUrlStep, PutUrlStep, BuildStep {
    private String mac;
    private String getURL;
    private String putURL;
    @Override
     public GrantIPSpeakerAudioPresignedURLOutput build() {
        
        return new GrantIPSpeakerAudioPresignedURLOutput(
          mac,
          getURL,
          putURL);
    }
    
    @Override
     public GetUrlStep mac(String mac) {
        Objects.requireNonNull(mac);
        this.mac = mac;
        return this;
    }
    
    @Override
     public PutUrlStep getUrl(String getUrl) {
        // Stored under getURL. A null argument throws NullPointerException and leaves the field
        // unchanged.
        Objects.requireNonNull(getUrl);
        this.getURL = getUrl;
        return this;
    }
    
    @Override
     public BuildStep putUrl(String putUrl) {
        Objects.requireNonNull(putUrl);
        this.putURL = putUrl;
        return this;
    }
  }
  

  /**
   * An inner class with a private constructor, reachable only through copyOfBuilder(). Its
   * overrides return CopyOfBuilder, and the cast cannot fail because each superclass setter
   * returns this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String mac, String getUrl, String putUrl) {
      super.mac(mac)
        .getUrl(getUrl)
        .putUrl(putUrl);
    }
    
    @Override
     public CopyOfBuilder mac(String mac) {
      return (CopyOfBuilder) super.mac(mac);
    }
    
    @Override
     public CopyOfBuilder getUrl(String getUrl) {
      return (CopyOfBuilder) super.getUrl(getUrl);
    }
    
    @Override
     public CopyOfBuilder putUrl(String putUrl) {
      return (CopyOfBuilder) super.putUrl(putUrl);
    }
  }
  
}
