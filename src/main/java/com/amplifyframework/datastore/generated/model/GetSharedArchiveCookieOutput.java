/*
 * Immutable value holder for eleven fields: nine strings, one Integer and one Location. Instances
 * come from a staged builder. builder() hands out the first step interface, and each setter
 * returns the next one, so callers must supply fields in a fixed order from cookie to
 * storageLocation before build() is reachable. Every setter rejects null, so along the step path
 * every field ends up non-null. copyOfBuilder() replays an instance's values through the same
 * setters into a CopyOfBuilder, whose setters can then be called in any order.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

@SuppressWarnings("all")
public final class GetSharedArchiveCookieOutput {
  private final String cookie;
  private final String thingName;
  private final String fileName;
  private final String deviceName;
  private final String deviceGroupName;
  private final String orgName;
  private final String createdAt;
  private final String startAt;
  private final Integer videoLength;
  private final String creatorEmail;
  private final Location storageLocation;
  /**
   * Private, so instances come only from Builder.build(), including through CopyOfBuilder. It
   * assigns each argument as given and checks nothing itself.
   */
  private GetSharedArchiveCookieOutput(String cookie, String thingName, String fileName, String deviceName, String deviceGroupName, String orgName, String createdAt, String startAt, Integer videoLength, String creatorEmail, Location storageLocation) {
    this.cookie = cookie;
    this.thingName = thingName;
    this.fileName = fileName;
    this.deviceName = deviceName;
    this.deviceGroupName = deviceGroupName;
    this.orgName = orgName;
    this.createdAt = createdAt;
    this.startAt = startAt;
    this.videoLength = videoLength;
    this.creatorEmail = creatorEmail;
    this.storageLocation = storageLocation;
  }
  /**
   * Returns the Builder typed as its first step, so the compiler exposes only cookie(). Each later
   * call exposes one more setter until storageLocation() yields BuildStep.
   */
  public static CookieStep builder() {
      return new Builder();
  }
  
  /**
   * Returns a new builder pre-filled with the values of this instance.
   */
  public CopyOfBuilder copyOfBuilder() {
    // The pre-fill runs through CopyOfBuilder's constructor, which calls each setter in turn, so
    // an instance holding a null field would make this throw NullPointerException.
    return new CopyOfBuilder(cookie,
      thingName,
      fileName,
      deviceName,
      deviceGroupName,
      orgName,
      createdAt,
      startAt,
      videoLength,
      creatorEmail,
      storageLocation);
  }
  
  /**
   * Matches only another object of exactly this class, which is final. All eleven fields must then
   * match, each compared with ObjectsCompat.equals so that two nulls count as equal. The && chain
   * stops at the first differing field, checking cookie first.
   */
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GetSharedArchiveCookieOutput getSharedArchiveCookieOutput = (GetSharedArchiveCookieOutput) obj;
      return ObjectsCompat.equals(getCookie(), getSharedArchiveCookieOutput.getCookie()) &&
              ObjectsCompat.equals(getThingName(), getSharedArchiveCookieOutput.getThingName()) &&
              ObjectsCompat.equals(getFileName(), getSharedArchiveCookieOutput.getFileName()) &&
              ObjectsCompat.equals(getDeviceName(), getSharedArchiveCookieOutput.getDeviceName()) &&
              ObjectsCompat.equals(getDeviceGroupName(), getSharedArchiveCookieOutput.getDeviceGroupName()) &&
              ObjectsCompat.equals(getOrgName(), getSharedArchiveCookieOutput.getOrgName()) &&
              ObjectsCompat.equals(getCreatedAt(), getSharedArchiveCookieOutput.getCreatedAt()) &&
              ObjectsCompat.equals(getStartAt(), getSharedArchiveCookieOutput.getStartAt()) &&
              ObjectsCompat.equals(getVideoLength(), getSharedArchiveCookieOutput.getVideoLength()) &&
              ObjectsCompat.equals(getCreatorEmail(), getSharedArchiveCookieOutput.getCreatorEmail()) &&
              ObjectsCompat.equals(getStorageLocation(), getSharedArchiveCookieOutput.getStorageLocation());
      }
   }
  
  /**
   * Hashes the concatenated string forms of the fields in equals order. A null field adds the text
   * "null", and videoLength adds its decimal digits, so 30 adds "30". Equal objects build equal
   * strings and therefore equal hashes, but different splits can collide: cookie "ab" with
   * thingName "c" gives the same text as cookie "a" with thingName "bc" when the other fields
   * match.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getCookie())
      .append(getThingName())
      .append(getFileName())
      .append(getDeviceName())
      .append(getDeviceGroupName())
      .append(getOrgName())
      .append(getCreatedAt())
      .append(getStartAt())
      .append(getVideoLength())
      .append(getCreatorEmail())
      .append(getStorageLocation())
      .toString()
      .hashCode();
   }
  
  public String getCookie() {
      return cookie;
  }
  
  public String getThingName() {
      return thingName;
  }
  
  public String getFileName() {
      return fileName;
  }
  
  public String getDeviceName() {
      return deviceName;
  }
  
  public String getDeviceGroupName() {
      return deviceGroupName;
  }
  
  public String getOrgName() {
      return orgName;
  }
  
  public String getCreatedAt() {
      return createdAt;
  }
  
  public String getStartAt() {
      return startAt;
  }
  
  /**
   * Boxed Integer. It is non-null along the step path, but a Builder built without videoLength()
   * passes null through, and unboxing that value would throw NullPointerException.
   */
  public Integer getVideoLength() {
      return videoLength;
  }
  
  public String getCreatorEmail() {
      return creatorEmail;
  }
  
  public Location getStorageLocation() {
      return storageLocation;
  }
  
  /**
   * Each step interface declares one setter that returns the next interface, so the step order is
   * the only order the types allow.
   */
  public interface CookieStep {
    ThingNameStep cookie(String cookie);
  }
  

  public interface ThingNameStep {
    FileNameStep thingName(String thingName);
  }
  

  public interface FileNameStep {
    DeviceNameStep fileName(String fileName);
  }
  

  public interface DeviceNameStep {
    DeviceGroupNameStep deviceName(String deviceName);
  }
  

  public interface DeviceGroupNameStep {
    OrgNameStep deviceGroupName(String deviceGroupName);
  }
  

  public interface OrgNameStep {
    CreatedAtStep orgName(String orgName);
  }
  

  public interface CreatedAtStep {
    StartAtStep createdAt(String createdAt);
  }
  

  public interface StartAtStep {
    VideoLengthStep startAt(String startAt);
  }
  

  public interface VideoLengthStep {
    CreatorEmailStep videoLength(Integer videoLength);
  }
  

  public interface CreatorEmailStep {
    StorageLocationStep creatorEmail(String creatorEmail);
  }
  

  public interface StorageLocationStep {
    BuildStep storageLocation(Location storageLocation);
  }
  

  public interface BuildStep {
    GetSharedArchiveCookieOutput build();
  }
  

  /**
   * One mutable object implements every step and returns itself from each setter, so the step
   * types are just views of the same instance. Its implicit public constructor lets code create it
   * and call build() directly, in which case unset fields stay null.
   */
  public static class Builder implements CookieStep, ThingNameStep, FileNameStep, DeviceNameStep, DeviceGroupNameStep, OrgNameStep, CreatedAtStep, StartAtStep, VideoLengthStep, CreatorEmailStep, StorageLocationStep, BuildStep {
    private String cookie;
    private String thingName;
    private String fileName;
    private String deviceName;
    private String deviceGroupName;
    private String orgName;
    private String createdAt;
    private String startAt;
    private Integer videoLength;
    private String creatorEmail;
    private Location storageLocation;
    /**
     * Copies the current field values into a new instance. The builder stays usable, so a second
     * build() gives a separate but equal object, and later setter calls do not change objects
     * already built.
     */
    @Override
     public GetSharedArchiveCookieOutput build() {
        
        return new GetSharedArchiveCookieOutput(
          cookie,
          thingName,
          fileName,
          deviceName,
          deviceGroupName,
          orgName,
          createdAt,
          startAt,
          videoLength,
          creatorEmail,
          storageLocation);
    }
    
    @Override
     public ThingNameStep cookie(String cookie) {
        // Throws NullPointerException before assigning, so a rejected call leaves the earlier
        // value in place. Every setter below follows the same pattern.
        Objects.requireNonNull(cookie);
        this.cookie = cookie;
        return this;
    }
    
    @Override
     public FileNameStep thingName(String thingName) {
        Objects.requireNonNull(thingName);
        this.thingName = thingName;
        return this;
    }
    
    @Override
     public DeviceNameStep fileName(String fileName) {
        Objects.requireNonNull(fileName);
        this.fileName = fileName;
        return this;
    }
    
    @Override
     public DeviceGroupNameStep deviceName(String deviceName) {
        Objects.requireNonNull(deviceName);
        this.deviceName = deviceName;
        return this;
    }
    
    @Override
     public OrgNameStep deviceGroupName(String deviceGroupName) {
        Objects.requireNonNull(deviceGroupName);
        this.deviceGroupName = deviceGroupName;
        return this;
    }
    
    @Override
     public CreatedAtStep orgName(String orgName) {
        Objects.requireNonNull(orgName);
        this.orgName = orgName;
        return this;
    }
    
    @Override
     public StartAtStep createdAt(String createdAt) {
        Objects.requireNonNull(createdAt);
        this.createdAt = createdAt;
        return this;
    }
    
    @Override
     public VideoLengthStep startAt(String startAt) {
        Objects.requireNonNull(startAt);
        this.startAt = startAt;
        return this;
    }
    
    @Override
     public CreatorEmailStep videoLength(Integer videoLength) {
        // Only null is rejected. A length of 0 or a negative number passes unchecked.
        Objects.requireNonNull(videoLength);
        this.videoLength = videoLength;
        return this;
    }
    
    @Override
     public StorageLocationStep creatorEmail(String creatorEmail) {
        Objects.requireNonNull(creatorEmail);
        this.creatorEmail = creatorEmail;
        return this;
    }
    
    @Override
     public BuildStep storageLocation(Location storageLocation) {
        Objects.requireNonNull(storageLocation);
        this.storageLocation = storageLocation;
        return this;
    }
  }
  

  /**
   * A non-static inner class, so each copy keeps a reference to the instance that created it. Its
   * private constructor makes copyOfBuilder() the only way to get one.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String cookie, String thingName, String fileName, String deviceName, String deviceGroupName, String orgName, String createdAt, String startAt, Integer videoLength, String creatorEmail, Location storageLocation) {
      // The chain works because every setter returns this CopyOfBuilder. The calls must follow
      // step order, since each one is statically typed as the next step.
      super.cookie(cookie)
        .thingName(thingName)
        .fileName(fileName)
        .deviceName(deviceName)
        .deviceGroupName(deviceGroupName)
        .orgName(orgName)
        .createdAt(createdAt)
        .startAt(startAt)
        .videoLength(videoLength)
        .creatorEmail(creatorEmail)
        .storageLocation(storageLocation);
    }
    
    /**
     * Each override narrows the return type to CopyOfBuilder, and the cast cannot fail because the
     * superclass setter returns this. The wider type lets a copy be edited in any order and any
     * number of times, then built.
     */
    @Override
     public CopyOfBuilder cookie(String cookie) {
      return (CopyOfBuilder) super.cookie(cookie);
    }
    
    @Override
     public CopyOfBuilder thingName(String thingName) {
      return (CopyOfBuilder) super.thingName(thingName);
    }
    
    @Override
     public CopyOfBuilder fileName(String fileName) {
      return (CopyOfBuilder) super.fileName(fileName);
    }
    
    @Override
     public CopyOfBuilder deviceName(String deviceName) {
      return (CopyOfBuilder) super.deviceName(deviceName);
    }
    
    @Override
     public CopyOfBuilder deviceGroupName(String deviceGroupName) {
      return (CopyOfBuilder) super.deviceGroupName(deviceGroupName);
    }
    
    @Override
     public CopyOfBuilder orgName(String orgName) {
      return (CopyOfBuilder) super.orgName(orgName);
    }
    
    @Override
     public CopyOfBuilder createdAt(String createdAt) {
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder startAt(String startAt) {
      return (CopyOfBuilder) super.startAt(startAt);
    }
    
    @Override
     public CopyOfBuilder videoLength(Integer videoLength) {
      return (CopyOfBuilder) super.videoLength(videoLength);
    }
    
    @Override
     public CopyOfBuilder creatorEmail(String creatorEmail) {
      return (CopyOfBuilder) super.creatorEmail(creatorEmail);
    }
    
    @Override
     public CopyOfBuilder storageLocation(Location storageLocation) {
      return (CopyOfBuilder) super.storageLocation(storageLocation);
    }
  }
  
}
