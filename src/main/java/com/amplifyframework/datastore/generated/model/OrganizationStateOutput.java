/*
 * Holds an immutable record of an organization id plus two optional values: a
 * begin-license-invalid number and a LicensePhase. The step builder requires organizationId first.
 * Its BuildStep then allows either optional setter, repeated and in any order, or build at once.
 * Only the id is null-checked, so the optional fields may be null in a built record. copyOfBuilder
 * seeds a CopyOfBuilder for editing, and equality and hashing compare all three fields by value.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the OrganizationStateOutput type in your schema. */
@SuppressWarnings("all")
public final class OrganizationStateOutput {
  /**
   * Typed as OrganizationIdStep so organizationId must come first; it returns BuildStep, after
   * which build is already allowed.
   */
  public static OrganizationIdStep builder() {
    return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // The CopyOfBuilder constructor null-checks only organizationId, so null optional fields carry
    // over into the copy.
    return new CopyOfBuilder(organizationID, beginLicenseInvalid, licensePhase);
  }
  
  private OrganizationStateOutput(String organizationID, Integer beginLicenseInvalid, LicensePhase licensePhase) {
    this.organizationID = organizationID;
    this.beginLicenseInvalid = beginLicenseInvalid;
    this.licensePhase = licensePhase;
  }
  

  private final String organizationID;
  private final Integer beginLicenseInvalid;
  private final LicensePhase licensePhase;
  public String getOrganizationId() {
      return organizationID;
  }
  
  public Integer getBeginLicenseInvalid() {
      return beginLicenseInvalid;
  }
  
  public LicensePhase getLicensePhase() {
      return licensePhase;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      OrganizationStateOutput organizationStateOutput = (OrganizationStateOutput) obj;
      // Null-safe per field, so two records that both lack licensePhase compare equal when the
      // other fields match.
      return ObjectsCompat.equals(getOrganizationId(), organizationStateOutput.getOrganizationId()) &&
              ObjectsCompat.equals(getBeginLicenseInvalid(), organizationStateOutput.getBeginLicenseInvalid()) &&
              ObjectsCompat.equals(getLicensePhase(), organizationStateOutput.getLicensePhase());
      }
   }
   
   @Override
   public int hashCode() {
    // Example: id "o1", beginLicenseInvalid 5 and licensePhase null hash the string "o15null".
    return new StringBuilder()
      .append(getOrganizationId())
      .append(getBeginLicenseInvalid())
      .append(getLicensePhase())
      .toString()
      .hashCode();
   }
  
  public interface OrganizationIdStep {
    BuildStep organizationId(String organizationId);
  }
  

  public interface BuildStep {
    OrganizationStateOutput build();
    /**
     * Returns BuildStep, so optional setters can be repeated; the last call wins.
     */
    BuildStep beginLicenseInvalid(Integer beginLicenseInvalid);
    BuildStep licensePhase(LicensePhase licensePhase);
  }
  

  public static class Builder implements OrganizationIdStep, BuildStep {
    private String organizationID;
    private Integer beginLicenseInvalid;
    private LicensePhase licensePhase;
    public Builder() {
    }
    
    private Builder(String organizationID, Integer beginLicenseInvalid, LicensePhase licensePhase) {
      this.organizationID = organizationID;
      this.beginLicenseInvalid = beginLicenseInvalid;
      this.licensePhase = licensePhase;
    }
    
    @Override
     public OrganizationStateOutput build() {
        
        return new OrganizationStateOutput(
          organizationID,
          beginLicenseInvalid,
          licensePhase);
    }
    
    @Override
     public BuildStep organizationId(String organizationId) {
        Objects.requireNonNull(organizationId);
        this.organizationID = organizationId;
        return this;
    }
    
    @Override
     public BuildStep beginLicenseInvalid(Integer beginLicenseInvalid) {
        // Neither optional setter checks for null, so passing null clears a value, including one
        // carried in by a copy.
        this.beginLicenseInvalid = beginLicenseInvalid;
        return this;
    }
    
    @Override
     public BuildStep licensePhase(LicensePhase licensePhase) {
        this.licensePhase = licensePhase;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String organizationId, Integer beginLicenseInvalid, LicensePhase licensePhase) {
      super(organizationId, beginLicenseInvalid, licensePhase);
      // Only the required id is checked, so copying a record whose optional fields are null
      // succeeds.
      Objects.requireNonNull(organizationId);
    }
    
    @Override
     public CopyOfBuilder organizationId(String organizationId) {
      // The cast succeeds because the inherited setter returns this; the same holds for the two
      // overrides below.
      return (CopyOfBuilder) super.organizationId(organizationId);
    }
    
    @Override
     public CopyOfBuilder beginLicenseInvalid(Integer beginLicenseInvalid) {
      return (CopyOfBuilder) super.beginLicenseInvalid(beginLicenseInvalid);
    }
    
    @Override
     public CopyOfBuilder licensePhase(LicensePhase licensePhase) {
      return (CopyOfBuilder) super.licensePhase(licensePhase);
    }
  }
  
}
