/*
 * Keeps four strings and one Boolean in an immutable object with null-safe value equality. Builder
 * collects the values through chained setters and passes them in order to the private constructor
 * in build(). copyOfBuilder() seeds a CopyOfBuilder with the current five values, so selected ones
 * can be replaced to build a new object. No setter and no build() call checks its input, so any
 * field may be null or empty.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the SIService type in your schema. */
@SuppressWarnings("all")
public final class SIService {
  private final String companyID;
  private final String companyName;
  private final String phoneNumber;
  private final String email;
  private final Boolean enableRemoteAccess;
  public String getCompanyId() {
      return companyID;
  }
  
  public String getCompanyName() {
      return companyName;
  }
  
  public String getPhoneNumber() {
      return phoneNumber;
  }
  
  public String getEmail() {
      return email;
  }
  
  public Boolean getEnableRemoteAccess() {
      return enableRemoteAccess;
  }
  
  /**
   * The parameter order must match the argument order in Builder.build(); four parameters share
   * the String type, so a swap would compile and quietly store values in the wrong fields.
   */
  private SIService(String companyID, String companyName, String phoneNumber, String email, Boolean enableRemoteAccess) {
    this.companyID = companyID;
    this.companyName = companyName;
    this.phoneNumber = phoneNumber;
    this.email = email;
    this.enableRemoteAccess = enableRemoteAccess;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SIService sIService = (SIService) obj;
      // Compares all five values with the null-safe ObjectsCompat.equals; the && chain stops at
      // the first mismatch.
      return ObjectsCompat.equals(getCompanyId(), sIService.getCompanyId()) &&
              ObjectsCompat.equals(getCompanyName(), sIService.getCompanyName()) &&
              ObjectsCompat.equals(getPhoneNumber(), sIService.getPhoneNumber()) &&
              ObjectsCompat.equals(getEmail(), sIService.getEmail()) &&
              ObjectsCompat.equals(getEnableRemoteAccess(), sIService.getEnableRemoteAccess());
      }
  }
  
  @Override
   public int hashCode() {
    // Joins the five values' text with no separator and hashes the result. For example, companyId
    // "A" with companyName "BC" and companyId "AB" with companyName "C" give the same string when
    // the rest match, so the hashes collide, but equals still tells the objects apart.
    return new StringBuilder()
      .append(getCompanyId())
      .append(getCompanyName())
      .append(getPhoneNumber())
      .append(getEmail())
      .append(getEnableRemoteAccess())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // The copy builder receives the current field values; the fields are final, so nothing done to
    // it later can alter this instance.
    return new CopyOfBuilder(companyID,
      companyName,
      phoneNumber,
      email,
      enableRemoteAccess);
  }
  public interface BuildStep {
    SIService build();
    BuildStep companyId(String companyId);
    BuildStep companyName(String companyName);
    BuildStep phoneNumber(String phoneNumber);
    BuildStep email(String email);
    BuildStep enableRemoteAccess(Boolean enableRemoteAccess);
  }
  

  /**
   * Each build() call makes a new SIService from the values set so far, so one builder can produce
   * several instances, and later setter calls leave already-built ones as they were.
   */
  public static class Builder implements BuildStep {
    private String companyID;
    private String companyName;
    private String phoneNumber;
    private String email;
    private Boolean enableRemoteAccess;
    public Builder() {
      
    }
    
    /**
     * Only CopyOfBuilder calls this, to prefill every field.
     */
    private Builder(String companyID, String companyName, String phoneNumber, String email, Boolean enableRemoteAccess) {
      this.companyID = companyID;
      this.companyName = companyName;
      this.phoneNumber = phoneNumber;
      this.email = email;
      this.enableRemoteAccess = enableRemoteAccess;
    }
    
    @Override
     public SIService build() {
        
        return new SIService(
          companyID,
          companyName,
          phoneNumber,
          email,
          enableRemoteAccess);
    }
    
    @Override
     public BuildStep companyId(String companyId) {
        this.companyID = companyId;
        return this;
    }
    
    @Override
     public BuildStep companyName(String companyName) {
        this.companyName = companyName;
        return this;
    }
    
    @Override
     public BuildStep phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }
    
    @Override
     public BuildStep email(String email) {
        this.email = email;
        return this;
    }
    
    @Override
     public BuildStep enableRemoteAccess(Boolean enableRemoteAccess) {
        this.enableRemoteAccess = enableRemoteAccess;
        return this;
    }
    
  }
  

  /**
   * Overrides each setter only to narrow the return type, so a chain started from copyOfBuilder()
   * stays typed as CopyOfBuilder; the cast holds because Builder's setters return this. It is an
   * inner class, so each instance needs an enclosing SIService, which copyOfBuilder() supplies.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String companyID, String companyName, String phoneNumber, String email, Boolean enableRemoteAccess) {
      super(companyID, companyName, phoneNumber, email, enableRemoteAccess);
    }
    
    @Override
     public CopyOfBuilder companyId(String companyId) {
      return (CopyOfBuilder) super.companyId(companyId);
    }
    
    @Override
     public CopyOfBuilder companyName(String companyName) {
      return (CopyOfBuilder) super.companyName(companyName);
    }
    
    @Override
     public CopyOfBuilder phoneNumber(String phoneNumber) {
      return (CopyOfBuilder) super.phoneNumber(phoneNumber);
    }
    
    @Override
     public CopyOfBuilder email(String email) {
      return (CopyOfBuilder) super.email(email);
    }
    
    @Override
     public CopyOfBuilder enableRemoteAccess(Boolean enableRemoteAccess) {
      return (CopyOfBuilder) super.enableRemoteAccess(enableRemoteAccess);
    }
    
  }
  
}
