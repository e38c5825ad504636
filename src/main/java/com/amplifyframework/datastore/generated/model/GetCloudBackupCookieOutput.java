/*
 * Holds a cookie string and an err string as an immutable pair; both are optional and stay null
 * when their setters are never called. builder() gives a Builder whose cookie and err setters
 * return the same object for chaining before build(). copyOfBuilder() gives a CopyOfBuilder preset
 * with this instance's values. Two instances are equal only when both strings match, with null
 * equal to null.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the GetCloudBackupCookieOutput type in your schema. */
@SuppressWarnings("all")
public final class GetCloudBackupCookieOutput {
  private final String cookie;
  private final String err;
  public String getCookie() {
      return cookie;
  }
  
  public String getErr() {
      return err;
  }
  
  private GetCloudBackupCookieOutput(String cookie, String err) {
    this.cookie = cookie;
    this.err = err;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GetCloudBackupCookieOutput getCloudBackupCookieOutput = (GetCloudBackupCookieOutput) obj;
      return ObjectsCompat.equals(getCookie(), getCloudBackupCookieOutput.getCookie()) &&
              ObjectsCompat.equals(getErr(), getCloudBackupCookieOutput.getErr());
      }
  }
  
  @Override
   public int hashCode() {
    // Joins cookie then err and hashes the result, so cookie "x" with err null hashes the text
    // "xnull"; equal instances produce equal text and therefore equal hashes.
    return new StringBuilder()
      .append(getCookie())
      .append(getErr())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(cookie,
      err);
  }
  public interface BuildStep {
    GetCloudBackupCookieOutput build();
    BuildStep cookie(String cookie);
    BuildStep err(String err);
  }
  

  public static class Builder implements BuildStep {
    private String cookie;
    private String err;
    public Builder() {
      
    }
    
    private Builder(String cookie, String err) {
      this.cookie = cookie;
      this.err = err;
    }
    
    @Override
     public GetCloudBackupCookieOutput build() {
        
        return new GetCloudBackupCookieOutput(
          cookie,
          err);
    }
    
    @Override
     public BuildStep cookie(String cookie) {
        this.cookie = cookie;
        return this;
    }
    
    @Override
     public BuildStep err(String err) {
        this.err = err;
        return this;
    }
    
  }
  

  /**
   * An inner class with a private constructor, so each CopyOfBuilder comes from copyOfBuilder() on
   * a specific instance and starts from that instance's values.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String cookie, String err) {
      super(cookie, err);
    }
    
    @Override
     public CopyOfBuilder cookie(String cookie) {
      return (CopyOfBuilder) super.cookie(cookie);
    }
    
    @Override
     public CopyOfBuilder err(String err) {
      return (CopyOfBuilder) super.err(err);
    }
    
  }
  
}
