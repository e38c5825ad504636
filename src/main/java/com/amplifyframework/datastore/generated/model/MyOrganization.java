/*
 * Bundles twelve organization values into an object that cannot change after build(): an inviter
 * email, onboarding, plan and MFA flags, two Integer license values, a LicensePhase, a Location, a
 * username and a snooze string. Values flow from builder() or copyOfBuilder() through the
 * BuildStep setters into Builder fields, and build() hands them in one fixed order to the private
 * constructor. The fields organizationID and isRequiredMFA are reached through the names
 * organizationId and isRequiredMfa in getters and setters. equals and hashCode both cover all
 * twelve fields.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the MyOrganization type in your schema. */
@SuppressWarnings("all")
public final class MyOrganization {
  /**
   * Every field is final and set only by the private constructor, so a built object keeps its
   * values; none is checked, so each may be null.
   */
  private final String inviterEmail;
  private final Boolean onBoard;
  private final String organizationID;
  private final String organizationName;
  /**
   * Both license values are Integer, so null is possible and is not the same as 0; no range is
   * enforced here.
   */
  private final Integer poolLicenseExpire;
  private final Integer beginLicenseInvalid;
  private final LicensePhase licensePhase;
  /**
   * isFreePlan, onBoard and isRequiredMFA are Boolean objects, so each has three states (true,
   * false or null), and null equals only null.
   */
  private final Boolean isFreePlan;
  private final Location storageLocation;
  private final Boolean isRequiredMFA;
  private final String username;
  /**
   * Kept as plain text and never parsed here, so its format is whatever the caller supplies.
   */
  private final String snoozeUntil;
  public String getInviterEmail() {
      return inviterEmail;
  }
  
  public Boolean getOnBoard() {
      return onBoard;
  }
  
  public String getOrganizationId() {
      return organizationID;
  }
  
  public String getOrganizationName() {
      return organizationName;
  }
  
  public Integer getPoolLicenseExpire() {
      return poolLicenseExpire;
  }
  
  public Integer getBeginLicenseInvalid() {
      return beginLicenseInvalid;
  }
  
  public LicensePhase getLicensePhase() {
      return licensePhase;
  }
  
  public Boolean getIsFreePlan() {
      return isFreePlan;
  }
  
  public Location getStorageLocation() {
      return storageLocation;
  }
  
  public Boolean getIsRequiredMfa() {
      return isRequiredMFA;
  }
  
  public String getUsername() {
      return username;
  }
  
  public String getSnoozeUntil() {
      return snoozeUntil;
  }
  
  /**
   * Parameters are positional, and the Builder, copyOfBuilder() and CopyOfBuilder all pass them in
   * this order. Several share a type, so a swap between, say, onBoard and isFreePlan would still
   * compile.
   */
  private MyOrganization(String inviterEmail, Boolean onBoard, String organizationID, String organizationName, Integer poolLicenseExpire, Integer beginLicenseInvalid, LicensePhase licensePhase, Boolean isFreePlan, Location storageLocation, Boolean isRequiredMFA, String username, String snoozeUntil) {
    this.inviterEmail = inviterEmail;
    this.onBoard = onBoard;
    this.organizationID = organizationID;
    this.organizationName = organizationName;
    this.poolLicenseExpire = poolLicenseExpire;
    this.beginLicenseInvalid = beginLicenseInvalid;
    this.licensePhase = licensePhase;
    this.isFreePlan = isFreePlan;
    this.storageLocation = storageLocation;
    this.isRequiredMFA = isRequiredMFA;
    this.username = username;
    this.snoozeUntil = snoozeUntil;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      MyOrganization myOrganization = (MyOrganization) obj;
      // LicensePhase and Location are compared with their own equals through ObjectsCompat.equals,
      // which also treats two nulls as equal.
      return ObjectsCompat.equals(getInviterEmail(), myOrganization.getInviterEmail()) &&
              ObjectsCompat.equals(getOnBoard(), myOrganization.getOnBoard()) &&
              ObjectsCompat.equals(getOrganizationId(), myOrganization.getOrganizationId()) &&
              ObjectsCompat.equals(getOrganizationName(), myOrganization.getOrganizationName()) &&
              ObjectsCompat.equals(getPoolLicenseExpire(), myOrganization.getPoolLicenseExpire()) &&
              ObjectsCompat.equals(getBeginLicenseInvalid(), myOrganization.getBeginLicenseInvalid()) &&
              ObjectsCompat.equals(getLicensePhase(), myOrganization.getLicensePhase()) &&
              ObjectsCompat.equals(getIsFreePlan(), myOrganization.getIsFreePlan()) &&
              ObjectsCompat.equals(getStorageLocation(), myOrganization.getStorageLocation()) &&
              ObjectsCompat.equals(getIsRequiredMfa(), myOrganization.getIsRequiredMfa()) &&
              ObjectsCompat.equals(getUsername(), myOrganization.getUsername()) &&
              ObjectsCompat.equals(getSnoozeUntil(), myOrganization.getSnoozeUntil());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the fields' joined text, so neighbouring fields can blur. poolLicenseExpire 12 with
    // beginLicenseInvalid 3, and poolLicenseExpire 1 with beginLicenseInvalid 23, both write
    // "123"; with the other fields matching they give the same hash although equals is false. Null
    // fields write "null".
    return new StringBuilder()
      .append(getInviterEmail())
      .append(getOnBoard())
      .append(getOrganizationId())
      .append(getOrganizationName())
      .append(getPoolLicenseExpire())
      .append(getBeginLicenseInvalid())
      .append(getLicensePhase())
      .append(getIsFreePlan())
      .append(getStorageLocation())
      .append(getIsRequiredMfa())
      .append(getUsername())
      .append(getSnoozeUntil())
      .toString()
      .hashCode();
  }
  
  /**
   * Returns the BuildStep type, so callers see only the setters and build().
   */
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * Passes the current values in constructor order; the result is a builder, and this object stays
   * unchanged whatever is set on it.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(inviterEmail,
      onBoard,
      organizationID,
      organizationName,
      poolLicenseExpire,
      beginLicenseInvalid,
      licensePhase,
      isFreePlan,
      storageLocation,
      isRequiredMFA,
      username,
      snoozeUntil);
  }
  /**
   * Each setter returns BuildStep, so no field is required and setters can run in any order;
   * setting a field twice keeps the last value.
   */
  public interface BuildStep {
    MyOrganization build();
    BuildStep inviterEmail(String inviterEmail);
    BuildStep onBoard(Boolean onBoard);
    BuildStep organizationId(String organizationId);
    BuildStep organizationName(String organizationName);
    BuildStep poolLicenseExpire(Integer poolLicenseExpire);
    BuildStep beginLicenseInvalid(Integer beginLicenseInvalid);
    BuildStep licensePhase(LicensePhase licensePhase);
    BuildStep isFreePlan(Boolean isFreePlan);
    BuildStep storageLocation(Location storageLocation);
    BuildStep isRequiredMfa(Boolean isRequiredMfa);
    BuildStep username(String username);
    BuildStep snoozeUntil(String snoozeUntil);
  }
  

  /**
   * Mutable holder for the values before build(). It may build many times: each build() puts the
   * current field values into a new MyOrganization, so later setter calls do not touch objects
   * already built.
   */
  public static class Builder implements BuildStep {
    private String inviterEmail;
    private Boolean onBoard;
    private String organizationID;
    private String organizationName;
    private Integer poolLicenseExpire;
    private Integer beginLicenseInvalid;
    private LicensePhase licensePhase;
    private Boolean isFreePlan;
    private Location storageLocation;
    private Boolean isRequiredMFA;
    private String username;
    private String snoozeUntil;
    /**
     * Public constructor that starts with every field null; builder() is the usual entry, but this
     * also allows direct construction.
     */
    public Builder() {
      
    }
    
    /**
     * Private, so only CopyOfBuilder reaches it, to start from an existing object's values.
     */
    private Builder(String inviterEmail, Boolean onBoard, String organizationID, String organizationName, Integer poolLicenseExpire, Integer beginLicenseInvalid, LicensePhase licensePhase, Boolean isFreePlan, Location storageLocation, Boolean isRequiredMFA, String username, String snoozeUntil) {
      this.inviterEmail = inviterEmail;
      this.onBoard = onBoard;
      this.organizationID = organizationID;
      this.organizationName = organizationName;
      this.poolLicenseExpire = poolLicenseExpire;
      this.beginLicenseInvalid = beginLicenseInvalid;
      this.licensePhase = licensePhase;
      this.isFreePlan = isFreePlan;
      this.storageLocation = storageLocation;
      this.isRequiredMFA = isRequiredMFA;
      this.username = username;
      this.snoozeUntil = snoozeUntil;
    }
    
    @Override
     public MyOrganization build() {
        
        // No field is validated; a field never set reaches the object as null.
        return new MyOrganization(
          inviterEmail,
          onBoard,
          organizationID,
          organizationName,
          poolLicenseExpire,
          beginLicenseInvalid,
          licensePhase,
          isFreePlan,
          storageLocation,
          isRequiredMFA,
          username,
          snoozeUntil);
    }
    
    @Override
     public BuildStep inviterEmail(String inviterEmail) {
        this.inviterEmail = inviterEmail;
        return this;
    }
    
    @Override
     public BuildStep onBoard(Boolean onBoard) {
        this.onBoard = onBoard;
        return this;
    }
    
    @Override
     public BuildStep organizationId(String organizationId) {
        // The setter's organizationId fills the field organizationID; a rename has to keep the
        // getter, this setter and the field in step.
        this.organizationID = organizationId;
        return this;
    }
    
    @Override
     public BuildStep organizationName(String organizationName) {
        this.organizationName = organizationName;
        return this;
    }
    
    @Override
     public BuildStep poolLicenseExpire(Integer poolLicenseExpire) {
        this.poolLicenseExpire = poolLicenseExpire;
        return this;
    }
    
    @Override
     public BuildStep beginLicenseInvalid(Integer beginLicenseInvalid) {
        this.beginLicenseInvalid = beginLicenseInvalid;
        return this;
    }
    
    @Override
     public BuildStep licensePhase(LicensePhase licensePhase) {
        this.licensePhase = licensePhase;
        return this;
    }
    
    @Override
     public BuildStep isFreePlan(Boolean isFreePlan) {
        this.isFreePlan = isFreePlan;
        return this;
    }
    
    @Override
     public BuildStep storageLocation(Location storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }
    
    @Override
     public BuildStep isRequiredMfa(Boolean isRequiredMfa) {
        // Same naming split as organizationId: the isRequiredMfa argument fills isRequiredMFA.
        this.isRequiredMFA = isRequiredMfa;
        return this;
    }
    
    @Override
     public BuildStep username(String username) {
        this.username = username;
        return this;
    }
    
    @Override
     public BuildStep snoozeUntil(String snoozeUntil) {
        this.snoozeUntil = snoozeUntil;
        return this;
    }
    
  }
  

  /**
   * An inner class, so each instance keeps a reference to the MyOrganization whose copyOfBuilder()
   * made it. Its setters return CopyOfBuilder rather than BuildStep, so a chain stays on this type
   * up to the inherited build().
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String inviterEmail, Boolean onBoard, String organizationID, String organizationName, Integer poolLicenseExpire, Integer beginLicenseInvalid, LicensePhase licensePhase, Boolean isFreePlan, Location storageLocation, Boolean isRequiredMFA, String username, String snoozeUntil) {
      super(inviterEmail, onBoard, organizationID, organizationName, poolLicenseExpire, beginLicenseInvalid, licensePhase, isFreePlan, storageLocation, isRequiredMFA, username, snoozeUntil);
    }
    
    @Override
     public CopyOfBuilder inviterEmail(String inviterEmail) {
      // The cast always holds because Builder's setter returns this.
      return (CopyOfBuilder) super.inviterEmail(inviterEmail);
    }
    
    @Override
     public CopyOfBuilder onBoard(Boolean onBoard) {
      return (CopyOfBuilder) super.onBoard(onBoard);
    }
    
    @Override
     public CopyOfBuilder organizationId(String organizationId) {
      return (CopyOfBuilder) super.organizationId(organizationId);
    }
    
    @Override
     public CopyOfBuilder organizationName(String organizationName) {
      return (CopyOfBuilder) super.organizationName(organizationName);
    }
    
    @Override
     public CopyOfBuilder poolLicenseExpire(Integer poolLicenseExpire) {
      return (CopyOfBuilder) super.poolLicenseExpire(poolLicenseExpire);
    }
    
    @Override
     public CopyOfBuilder beginLicenseInvalid(Integer beginLicenseInvalid) {
      return (CopyOfBuilder) super.beginLicenseInvalid(beginLicenseInvalid);
    }
    
    @Override
     public CopyOfBuilder licensePhase(LicensePhase licensePhase) {
      return (CopyOfBuilder) super.licensePhase(licensePhase);
    }
    
    @Override
     public CopyOfBuilder isFreePlan(Boolean isFreePlan) {
      return (CopyOfBuilder) super.isFreePlan(isFreePlan);
    }
    
    @Override
     public CopyOfBuilder storageLocation(Location storageLocation) {
      return (CopyOfBuilder) super.storageLocation(storageLocation);
    }
    
    @Override
     public CopyOfBuilder isRequiredMfa(Boolean isRequiredMfa) {
      return (CopyOfBuilder) super.isRequiredMfa(isRequiredMfa);
    }
    
    @Override
     public CopyOfBuilder username(String username) {
      return (CopyOfBuilder) super.username(username);
    }
    
    @Override
     public CopyOfBuilder snoozeUntil(String snoozeUntil) {
      // Last setter in the chain. build() is inherited and makes a new MyOrganization, so the
      // object this copy came from keeps its old snooze value.
      return (CopyOfBuilder) super.snoozeUntil(snoozeUntil);
    }
    
  }
  
}
