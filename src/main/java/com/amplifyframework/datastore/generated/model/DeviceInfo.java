/*
 * Holds one device record as an immutable set of 33 values and offers two ways to make one: a
 * staged builder and a copy builder. builder() returns a Builder typed first as MacStep, so a
 * caller must set mac, then organizationId, before the BuildStep interface with build() and the
 * optional setters becomes reachable. build() passes the builder's current values straight into
 * the private constructor. copyOfBuilder() starts a CopyOfBuilder pre-filled from an existing
 * instance, so a changed copy is made by overriding a few values and calling build(). equals
 * compares every field pairwise, and hashCode hashes the joined text of the same fields in the
 * same order.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.List;
import java.util.Objects;

/**
 * Final, with a private constructor, so instances come from the builders' build() methods; every
 * field is final, though objects it refers to, such as the support list and vca, are held by
 * reference.
 */
public final class DeviceInfo {
  /**
   * Set through the MacStep stage, which throws NullPointerException on null, so a caller
   * following the typed stages from builder() cannot reach build() without a non-null mac.
   */
  private final String mac;
  /**
   * Stored under the spelling organizationID, while the getter, builder step and constructor
   * parameter use organizationId; like mac, its builder step rejects null.
   */
  private final String organizationID;
  /**
   * Every field from here down is optional: its builder setter accepts null, and the field stays
   * null if the setter is never called, so values read from the getters need null checks.
   */
  private final String name;
  private final DeviceType type;
  private final String thingName;
  private final DeviceCity city;
  private final String derivant;
  private final String derivantMac;
  private final String ip;
  private final String firmware;
  private final String fwUpgradeVersion;
  private final Integer fwUpgradeState;
  private final String model;
  private final String modelType;
  private final Boolean online;
  private final String deviceGroupID;
  private final Boolean fisheye;
  private final Boolean ptz;
  private final Boolean recording;
  private final Integer recordingCapacityDays;
  private final RecordingType recordingType;
  private final String timezone;
  /**
   * Nested value with its own builder; equals below passes it to ObjectsCompat.equals, so two
   * DeviceInfo objects match here only when their DeviceInfoVCA values match by capability and
   * version.
   */
  private final DeviceInfoVCA vca;
  private final String connectedAt;
  private final String disconnectedAt;
  private final String auth;
  private final Integer storageCapacity;
  private final String licenseType;
  private final String backupLicenseType;
  private final Integer backupLicenseExpire;
  private final Integer archiveLimitedSize;
  private final Boolean wizardFinished;
  /**
   * Kept as the same list object passed to the builder, with no copy taken, so later changes the
   * caller makes to that list show through getSupport() and feed into equals and hashCode.
   */
  private final List<String> support;
  
/**
 * Returns the builder as its first stage only; the declared return type hides organizationId,
 * build and the optional setters until mac has been called. For example,
 * builder().mac("m").organizationId("o").name("n").build() compiles, while builder().build() does
 * not.
 */
public static MacStep builder() {
    return new Builder();
  }

  /**
   * Private, and called only from Builder.build(); it copies each argument into the matching field
   * with no checks, relying on the builder stages for the two required values. The parameter order
   * must match the argument order in Builder.build() exactly, because many neighbouring parameters
   * share a type (ip and firmware are both String, for example) and a swap would still compile.
   */
  private DeviceInfo(String mac, String organizationId, String name, DeviceType type, String thingName, DeviceCity city, String derivant, String derivantMac, String ip, String firmware, String fwUpgradeVersion, Integer fwUpgradeState, String model, String modelType, Boolean online, String deviceGroupId, Boolean fisheye, Boolean ptz, Boolean recording, Integer recordingCapacityDays, RecordingType recordingType, String timezone, DeviceInfoVCA vca, String connectedAt, String disconnectedAt, String auth, Integer storageCapacity, String licenseType, String backupLicenseType, Integer backupLicenseExpire, Integer archiveLimitedSize, Boolean wizardFinished, List<String> support) {
    this.mac = mac;
    this.organizationID = organizationId;
    this.name = name;
    this.type = type;
    this.thingName = thingName;
    this.city = city;
    this.derivant = derivant;
    this.derivantMac = derivantMac;
    this.ip = ip;
    this.firmware = firmware;
    this.fwUpgradeVersion = fwUpgradeVersion;
    this.fwUpgradeState = fwUpgradeState;
    this.model = model;
    this.modelType = modelType;
    this.online = online;
    this.deviceGroupID = deviceGroupId;
    this.fisheye = fisheye;
    this.ptz = ptz;
    this.recording = recording;
    this.recordingCapacityDays = recordingCapacityDays;
    this.recordingType = recordingType;
    this.timezone = timezone;
    this.vca = vca;
    this.connectedAt = connectedAt;
    this.disconnectedAt = disconnectedAt;
    this.auth = auth;
    this.storageCapacity = storageCapacity;
    this.licenseType = licenseType;
    this.backupLicenseType = backupLicenseType;
    this.backupLicenseExpire = backupLicenseExpire;
    this.archiveLimitedSize = archiveLimitedSize;
    this.wizardFinished = wizardFinished;
    this.support = support;
  }
  public String getMac() {
      return mac;
  }
  
  /**
   * Reads the organizationID field; equals and hashCode also reach the id through this getter.
   */
  public String getOrganizationId() {
      return organizationID;
  }
  
  public String getName() {
      return name;
  }
  
  public DeviceType getType() {
      return type;
  }
  
  public String getThingName() {
      return thingName;
  }
  
  public DeviceCity getCity() {
      return city;
  }
  
  public String getDerivant() {
      return derivant;
  }
  
  public String getDerivantMac() {
      return derivantMac;
  }
  
  public String getIp() {
      return ip;
  }
  
  public String getFirmware() {
      return firmware;
  }
  
  public String getFwUpgradeVersion() {
      return fwUpgradeVersion;
  }
  
  public Integer getFwUpgradeState() {
      return fwUpgradeState;
  }
  
  public String getModel() {
      return model;
  }
  
  public String getModelType() {
      return modelType;
  }
  
  /**
   * Returns the boxed value, which is null when it was never set, so unboxing it directly, as in
   * if (info.getOnline()), throws NullPointerException in that case.
   */
  public Boolean getOnline() {
      return online;
  }
  
  public String getDeviceGroupId() {
      return deviceGroupID;
  }
  
  public Boolean getFisheye() {
      return fisheye;
  }
  
  public Boolean getPtz() {
      return ptz;
  }
  
  public Boolean getRecording() {
      return recording;
  }
  
  public Integer getRecordingCapacityDays() {
      return recordingCapacityDays;
  }
  
  public RecordingType getRecordingType() {
      return recordingType;
  }
  
  public String getTimezone() {
      return timezone;
  }
  
  public DeviceInfoVCA getVca() {
      return vca;
  }
  
  public String getConnectedAt() {
      return connectedAt;
  }
  
  public String getDisconnectedAt() {
      return disconnectedAt;
  }
  
  public String getAuth() {
      return auth;
  }
  
  public Integer getStorageCapacity() {
      return storageCapacity;
  }
  
  public String getLicenseType() {
      return licenseType;
  }
  
  public String getBackupLicenseType() {
      return backupLicenseType;
  }
  
  public Integer getBackupLicenseExpire() {
      return backupLicenseExpire;
  }
  
  public Integer getArchiveLimitedSize() {
      return archiveLimitedSize;
  }
  
  public Boolean getWizardFinished() {
      return wizardFinished;
  }
  
  /**
   * Returns the stored list itself rather than a copy.
   */
  public List<String> getSupport() {
      return support;
  }
  
  /**
   * Passes every current field to a new CopyOfBuilder bound to this instance, in the same order as
   * the private constructor; those values then go through the builder setters, so the copy meets
   * the same null checks on mac and organizationId. This instance is not changed, and build() on
   * the result makes a new DeviceInfo.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(mac,
      organizationID,
      name,
      type,
      thingName,
      city,
      derivant,
      derivantMac,
      ip,
      firmware,
      fwUpgradeVersion,
      fwUpgradeState,
      model,
      modelType,
      online,
      deviceGroupID,
      fisheye,
      ptz,
      recording,
      recordingCapacityDays,
      recordingType,
      timezone,
      vca,
      connectedAt,
      disconnectedAt,
      auth,
      storageCapacity,
      licenseType,
      backupLicenseType,
      backupLicenseExpire,
      archiveLimitedSize,
      wizardFinished,
      support);
  }
  
  /**
   * First stage: its only method takes the mac and returns the next stage.
   */
  public interface MacStep {
    OrganizationIdStep mac(String mac);
  }
  

  /**
   * Second stage: setting the organization id is the only way from here to BuildStep.
   */
  public interface OrganizationIdStep {
    BuildStep organizationId(String organizationId);
  }
  

  /**
   * Final stage: every optional setter returns this stage again, so the setters can be chained in
   * any order and repeated, with the last call for a field winning, and build() can be called at
   * any point.
   */
  public interface BuildStep {
    DeviceInfo build();
    BuildStep name(String name);
    BuildStep type(DeviceType type);
    BuildStep thingName(String thingName);
    BuildStep city(DeviceCity city);
    BuildStep derivant(String derivant);
    BuildStep derivantMac(String derivantMac);
    BuildStep ip(String ip);
    BuildStep firmware(String firmware);
    BuildStep fwUpgradeVersion(String fwUpgradeVersion);
    BuildStep fwUpgradeState(Integer fwUpgradeState);
    BuildStep model(String model);
    BuildStep modelType(String modelType);
    BuildStep online(Boolean online);
    BuildStep deviceGroupId(String deviceGroupId);
    BuildStep fisheye(Boolean fisheye);
    BuildStep ptz(Boolean ptz);
    BuildStep recording(Boolean recording);
    BuildStep recordingCapacityDays(Integer recordingCapacityDays);
    BuildStep recordingType(RecordingType recordingType);
    BuildStep timezone(String timezone);
    BuildStep vca(DeviceInfoVCA vca);
    BuildStep connectedAt(String connectedAt);
    BuildStep disconnectedAt(String disconnectedAt);
    BuildStep auth(String auth);
    BuildStep storageCapacity(Integer storageCapacity);
    BuildStep licenseType(String licenseType);
    BuildStep backupLicenseType(String backupLicenseType);
    BuildStep backupLicenseExpire(Integer backupLicenseExpire);
    BuildStep archiveLimitedSize(Integer archiveLimitedSize);
    BuildStep wizardFinished(Boolean wizardFinished);
    BuildStep support(List<String> support);
  }
  

  /**
   * One mutable object implements all three stages, and each setter returns this under the next
   * stage's type, so the staging comes from the declared return types rather than from runtime
   * checks. It has no explicit constructor, so new Builder() also works and starts with every
   * field null.
   */
  public static class Builder implements MacStep, OrganizationIdStep, BuildStep {
    private String mac;
    private String organizationID;
    private String name;
    private DeviceType type;
    private String thingName;
    private DeviceCity city;
    private String derivant;
    private String derivantMac;
    private String ip;
    private String firmware;
    private String fwUpgradeVersion;
    private Integer fwUpgradeState;
    private String model;
    private String modelType;
    private Boolean online;
    private String deviceGroupID;
    private Boolean fisheye;
    private Boolean ptz;
    private Boolean recording;
    private Integer recordingCapacityDays;
    private RecordingType recordingType;
    private String timezone;
    private DeviceInfoVCA vca;
    private String connectedAt;
    private String disconnectedAt;
    private String auth;
    private Integer storageCapacity;
    private String licenseType;
    private String backupLicenseType;
    private Integer backupLicenseExpire;
    private Integer archiveLimitedSize;
    private Boolean wizardFinished;
    private List<String> support;
    /**
     * Neither resets nor validates the builder: calling it twice gives two distinct but equal
     * instances, and a setter called after build() affects only later builds. The support list and
     * vca object reach the new instance by reference.
     */
    @Override
     public DeviceInfo build() {
        
        return new DeviceInfo(
          mac,
          organizationID,
          name,
          type,
          thingName,
          city,
          derivant,
          derivantMac,
          ip,
          firmware,
          fwUpgradeVersion,
          fwUpgradeState,
          model,
          modelType,
          online,
          deviceGroupID,
          fisheye,
          ptz,
          recording,
          recordingCapacityDays,
          recordingType,
          timezone,
          vca,
          connectedAt,
          disconnectedAt,
          auth,
          storageCapacity,
          licenseType,
          backupLicenseType,
          backupLicenseExpire,
          archiveLimitedSize,
          wizardFinished,
          support);
    }
    
    @Override
     public OrganizationIdStep mac(String mac) {
        // Throws NullPointerException on a null mac at once, so no record is ever built without
        // one.
        Objects.requireNonNull(mac);
        this.mac = mac;
        return this;
    }
    
    @Override
     public BuildStep organizationId(String organizationId) {
        // Applies the same null rule to the organization id, the second of the two required
        // values.
        Objects.requireNonNull(organizationId);
        this.organizationID = organizationId;
        return this;
    }
    
    /**
     * Each optional setter treats null as a valid value and overwrites any earlier value,
     * including one copied in by CopyOfBuilder, so passing null clears a field on a copy.
     */
    @Override
     public BuildStep name(String name) {
        this.name = name;
        return this;
    }
    
    @Override
     public BuildStep type(DeviceType type) {
        this.type = type;
        return this;
    }
    
    @Override
     public BuildStep thingName(String thingName) {
        this.thingName = thingName;
        return this;
    }
    
    @Override
     public BuildStep city(DeviceCity city) {
        this.city = city;
        return this;
    }
    
    @Override
     public BuildStep derivant(String derivant) {
        this.derivant = derivant;
        return this;
    }
    
    @Override
     public BuildStep derivantMac(String derivantMac) {
        this.derivantMac = derivantMac;
        return this;
    }
    
    @Override
     public BuildStep ip(String ip) {
        this.ip = ip;
        return this;
    }
    
    @Override
     public BuildStep firmware(String firmware) {
        this.firmware = firmware;
        return this;
    }
    
    @Override
     public BuildStep fwUpgradeVersion(String fwUpgradeVersion) {
        this.fwUpgradeVersion = fwUpgradeVersion;
        return this;
    }
    
    @Override
     public BuildStep fwUpgradeState(Integer fwUpgradeState) {
        this.fwUpgradeState = fwUpgradeState;
        return this;
    }
    
    @Override
     public BuildStep model(String model) {
        this.model = model;
        return this;
    }
    
    @Override
     public BuildStep modelType(String modelType) {
        this.modelType = modelType;
        return this;
    }
    
    @Override
     public BuildStep online(Boolean online) {
        this.online = online;
        return this;
    }
    
    @Override
     public BuildStep deviceGroupId(String deviceGroupId) {
        this.deviceGroupID = deviceGroupId;
        return this;
    }
    
    @Override
     public BuildStep fisheye(Boolean fisheye) {
        this.fisheye = fisheye;
        return this;
    }
    
    @Override
     public BuildStep ptz(Boolean ptz) {
        this.ptz = ptz;
        return this;
    }
    
    @Override
     public BuildStep recording(Boolean recording) {
        this.recording = recording;
        return this;
    }
    
    @Override
     public BuildStep recordingCapacityDays(Integer recordingCapacityDays) {
        this.recordingCapacityDays = recordingCapacityDays;
        return this;
    }
    
    @Override
     public BuildStep recordingType(RecordingType recordingType) {
        this.recordingType = recordingType;
        return this;
    }
    
    @Override
     public BuildStep timezone(String timezone) {
        this.timezone = timezone;
        return this;
    }
    
    @Override
     public BuildStep vca(DeviceInfoVCA vca) {
        this.vca = vca;
        return this;
    }
    
    @Override
     public BuildStep connectedAt(String connectedAt) {
        this.connectedAt = connectedAt;
        return this;
    }
    
    @Override
     public BuildStep disconnectedAt(String disconnectedAt) {
        this.disconnectedAt = disconnectedAt;
        return this;
    }
    
    @Override
     public BuildStep auth(String auth) {
        this.auth = auth;
        return this;
    }
    
    @Override
     public BuildStep storageCapacity(Integer storageCapacity) {
        this.storageCapacity = storageCapacity;
        return this;
    }
    
    @Override
     public BuildStep licenseType(String licenseType) {
        this.licenseType = licenseType;
        return this;
    }
    
    @Override
     public BuildStep backupLicenseType(String backupLicenseType) {
        this.backupLicenseType = backupLicenseType;
        return this;
    }
    
    @Override
     public BuildStep backupLicenseExpire(Integer backupLicenseExpire) {
        this.backupLicenseExpire = backupLicenseExpire;
        return this;
    }
    
    @Override
     public BuildStep archiveLimitedSize(Integer archiveLimitedSize) {
        this.archiveLimitedSize = archiveLimitedSize;
        return this;
    }
    
    @Override
     public BuildStep wizardFinished(Boolean wizardFinished) {
        this.wizardFinished = wizardFinished;
        return this;
    }
    
    /**
     * Keeps the caller's list reference, so changing that list after this call also changes what
     * build() stores.
     */
    @Override
     public BuildStep support(List<String> support) {
        this.support = support;
        return this;
    }
  }
  

  /**
   * An inner (non-static) class, so it is created only through copyOfBuilder() on an existing
   * DeviceInfo. Each override narrows only the return type, so a chain such as
   * info.copyOfBuilder().name("n").ip("i").build() keeps the CopyOfBuilder type throughout, and
   * mac and organizationId can still be called after they are already set.
   */
  public final class CopyOfBuilder extends Builder {
    /**
     * Builder's implicit no-argument constructor runs first and leaves every field null; this body
     * then fills the fields in the same order as the DeviceInfo constructor.
     */
    private CopyOfBuilder(String mac, String organizationId, String name, DeviceType type, String thingName, DeviceCity city, String derivant, String derivantMac, String ip, String firmware, String fwUpgradeVersion, Integer fwUpgradeState, String model, String modelType, Boolean online, String deviceGroupId, Boolean fisheye, Boolean ptz, Boolean recording, Integer recordingCapacityDays, RecordingType recordingType, String timezone, DeviceInfoVCA vca, String connectedAt, String disconnectedAt, String auth, Integer storageCapacity, String licenseType, String backupLicenseType, Integer backupLicenseExpire, Integer archiveLimitedSize, Boolean wizardFinished, List<String> support) {
      // super.mac runs Builder's version directly, but each later call goes through the returned
      // this, so it dispatches to the override below, which then calls the Builder version; the
      // result is the same as setting each field in place. Both null checks apply here, so a
      // source with a null mac or organization id throws at this point.
      super.mac(mac)
        .organizationId(organizationId)
        .name(name)
        .type(type)
        .thingName(thingName)
        .city(city)
        .derivant(derivant)
        .derivantMac(derivantMac)
        .ip(ip)
        .firmware(firmware)
        .fwUpgradeVersion(fwUpgradeVersion)
        .fwUpgradeState(fwUpgradeState)
        .model(model)
        .modelType(modelType)
        .online(online)
        .deviceGroupId(deviceGroupId)
        .fisheye(fisheye)
        .ptz(ptz)
        .recording(recording)
        .recordingCapacityDays(recordingCapacityDays)
        .recordingType(recordingType)
        .timezone(timezone)
        .vca(vca)
        .connectedAt(connectedAt)
        .disconnectedAt(disconnectedAt)
        .auth(auth)
        .storageCapacity(storageCapacity)
        .licenseType(licenseType)
        .backupLicenseType(backupLicenseType)
        .backupLicenseExpire(backupLicenseExpire)
        .archiveLimitedSize(archiveLimitedSize)
        .wizardFinished(wizardFinished)
        .support(support);
    }
    
    /**
     * The cast succeeds because the Builder method returns this, which is this CopyOfBuilder;
     * every override below follows the same pattern.
     */
    @Override
     public CopyOfBuilder mac(String mac) {
      return (CopyOfBuilder) super.mac(mac);
    }
    
    @Override
     public CopyOfBuilder organizationId(String organizationId) {
      return (CopyOfBuilder) super.organizationId(organizationId);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
    @Override
     public CopyOfBuilder type(DeviceType type) {
      return (CopyOfBuilder) super.type(type);
    }
    
    @Override
     public CopyOfBuilder thingName(String thingName) {
      return (CopyOfBuilder) super.thingName(thingName);
    }
    
    @Override
     public CopyOfBuilder city(DeviceCity city) {
      return (CopyOfBuilder) super.city(city);
    }
    
    @Override
     public CopyOfBuilder derivant(String derivant) {
      return (CopyOfBuilder) super.derivant(derivant);
    }
    
    @Override
     public CopyOfBuilder derivantMac(String derivantMac) {
      return (CopyOfBuilder) super.derivantMac(derivantMac);
    }
    
    @Override
     public CopyOfBuilder ip(String ip) {
      return (CopyOfBuilder) super.ip(ip);
    }
    
    @Override
     public CopyOfBuilder firmware(String firmware) {
      return (CopyOfBuilder) super.firmware(firmware);
    }
    
    @Override
     public CopyOfBuilder fwUpgradeVersion(String fwUpgradeVersion) {
      return (CopyOfBuilder) super.fwUpgradeVersion(fwUpgradeVersion);
    }
    
    @Override
     public CopyOfBuilder fwUpgradeState(Integer fwUpgradeState) {
      return (CopyOfBuilder) super.fwUpgradeState(fwUpgradeState);
    }
    
    @Override
     public CopyOfBuilder model(String model) {
      return (CopyOfBuilder) super.model(model);
    }
    
    @Override
     public CopyOfBuilder modelType(String modelType) {
      return (CopyOfBuilder) super.modelType(modelType);
    }
    
    @Override
     public CopyOfBuilder online(Boolean online) {
      return (CopyOfBuilder) super.online(online);
    }
    
    @Override
     public CopyOfBuilder deviceGroupId(String deviceGroupId) {
      return (CopyOfBuilder) super.deviceGroupId(deviceGroupId);
    }
    
    @Override
     public CopyOfBuilder fisheye(Boolean fisheye) {
      return (CopyOfBuilder) super.fisheye(fisheye);
    }
    
    @Override
     public CopyOfBuilder ptz(Boolean ptz) {
      return (CopyOfBuilder) super.ptz(ptz);
    }
    
    @Override
     public CopyOfBuilder recording(Boolean recording) {
      return (CopyOfBuilder) super.recording(recording);
    }
    
    @Override
     public CopyOfBuilder recordingCapacityDays(Integer recordingCapacityDays) {
      return (CopyOfBuilder) super.recordingCapacityDays(recordingCapacityDays);
    }
    
    @Override
     public CopyOfBuilder recordingType(RecordingType recordingType) {
      return (CopyOfBuilder) super.recordingType(recordingType);
    }
    
    @Override
     public CopyOfBuilder timezone(String timezone) {
      return (CopyOfBuilder) super.timezone(timezone);
    }
    
    @Override
     public CopyOfBuilder vca(DeviceInfoVCA vca) {
      return (CopyOfBuilder) super.vca(vca);
    }
    
    @Override
     public CopyOfBuilder connectedAt(String connectedAt) {
      return (CopyOfBuilder) super.connectedAt(connectedAt);
    }
    
    @Override
     public CopyOfBuilder disconnectedAt(String disconnectedAt) {
      return (CopyOfBuilder) super.disconnectedAt(disconnectedAt);
    }
    
    @Override
     public CopyOfBuilder auth(String auth) {
      return (CopyOfBuilder) super.auth(auth);
    }
    
    @Override
     public CopyOfBuilder storageCapacity(Integer storageCapacity) {
      return (CopyOfBuilder) super.storageCapacity(storageCapacity);
    }
    
    @Override
     public CopyOfBuilder licenseType(String licenseType) {
      return (CopyOfBuilder) super.licenseType(licenseType);
    }
    
    @Override
     public CopyOfBuilder backupLicenseType(String backupLicenseType) {
      return (CopyOfBuilder) super.backupLicenseType(backupLicenseType);
    }
    
    @Override
     public CopyOfBuilder backupLicenseExpire(Integer backupLicenseExpire) {
      return (CopyOfBuilder) super.backupLicenseExpire(backupLicenseExpire);
    }
    
    @Override
     public CopyOfBuilder archiveLimitedSize(Integer archiveLimitedSize) {
      return (CopyOfBuilder) super.archiveLimitedSize(archiveLimitedSize);
    }
    
    @Override
     public CopyOfBuilder wizardFinished(Boolean wizardFinished) {
      return (CopyOfBuilder) super.wizardFinished(wizardFinished);
    }
    
    @Override
     public CopyOfBuilder support(List<String> support) {
      return (CopyOfBuilder) super.support(support);
    }
  }
  

  /**
   * Compares fields with ObjectsCompat.equals, which treats two nulls as equal and a null against
   * a value as unequal.
   */
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // Uses getClass() rather than instanceof; because DeviceInfo is final, both give the same
      // result here.
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      DeviceInfo deviceInfo = (DeviceInfo) obj;
      // Compares all 33 fields in declaration order and stops at the first mismatch. The support
      // lists are compared with List.equals, which depends on element order, so ["a","b"] and
      // ["b","a"] differ.
      return ObjectsCompat.equals(getMac(), deviceInfo.getMac()) &&
              ObjectsCompat.equals(getOrganizationId(), deviceInfo.getOrganizationId()) &&
              ObjectsCompat.equals(getName(), deviceInfo.getName()) &&
              ObjectsCompat.equals(getType(), deviceInfo.getType()) &&
              ObjectsCompat.equals(getThingName(), deviceInfo.getThingName()) &&
              ObjectsCompat.equals(getCity(), deviceInfo.getCity()) &&
              ObjectsCompat.equals(getDerivant(), deviceInfo.getDerivant()) &&
              ObjectsCompat.equals(getDerivantMac(), deviceInfo.getDerivantMac()) &&
              ObjectsCompat.equals(getIp(), deviceInfo.getIp()) &&
              ObjectsCompat.equals(getFirmware(), deviceInfo.getFirmware()) &&
              ObjectsCompat.equals(getFwUpgradeVersion(), deviceInfo.getFwUpgradeVersion()) &&
              ObjectsCompat.equals(getFwUpgradeState(), deviceInfo.getFwUpgradeState()) &&
              ObjectsCompat.equals(getModel(), deviceInfo.getModel()) &&
              ObjectsCompat.equals(getModelType(), deviceInfo.getModelType()) &&
              ObjectsCompat.equals(getOnline(), deviceInfo.getOnline()) &&
              ObjectsCompat.equals(getDeviceGroupId(), deviceInfo.getDeviceGroupId()) &&
              ObjectsCompat.equals(getFisheye(), deviceInfo.getFisheye()) &&
              ObjectsCompat.equals(getPtz(), deviceInfo.getPtz()) &&
              ObjectsCompat.equals(getRecording(), deviceInfo.getRecording()) &&
              ObjectsCompat.equals(getRecordingCapacityDays(), deviceInfo.getRecordingCapacityDays()) &&
              ObjectsCompat.equals(getRecordingType(), deviceInfo.getRecordingType()) &&
              ObjectsCompat.equals(getTimezone(), deviceInfo.getTimezone()) &&
              ObjectsCompat.equals(getVca(), deviceInfo.getVca()) &&
              ObjectsCompat.equals(getConnectedAt(), deviceInfo.getConnectedAt()) &&
              ObjectsCompat.equals(getDisconnectedAt(), deviceInfo.getDisconnectedAt()) &&
              ObjectsCompat.equals(getAuth(), deviceInfo.getAuth()) &&
              ObjectsCompat.equals(getStorageCapacity(), deviceInfo.getStorageCapacity()) &&
              ObjectsCompat.equals(getLicenseType(), deviceInfo.getLicenseType()) &&
              ObjectsCompat.equals(getBackupLicenseType(), deviceInfo.getBackupLicenseType()) &&
              ObjectsCompat.equals(getBackupLicenseExpire(), deviceInfo.getBackupLicenseExpire()) &&
              ObjectsCompat.equals(getArchiveLimitedSize(), deviceInfo.getArchiveLimitedSize()) &&
              ObjectsCompat.equals(getWizardFinished(), deviceInfo.getWizardFinished()) &&
              ObjectsCompat.equals(getSupport(), deviceInfo.getSupport());
      }
  }
  
  /**
   * Builds one string from the text of every field, in the same order as equals, and returns that
   * string's hash.
   */
  @Override
   public int hashCode() {
    // StringBuilder.append writes a null field as the text null and joins the values with no
    // separator. For example, mac "ab" with organizationId "c" starts the string as "abc", the
    // same as mac "a" with organizationId "bc", so these two unequal records can share a hash
    // code.
    return new StringBuilder()
      .append(getMac())
      .append(getOrganizationId())
      .append(getName())
      .append(getType())
      .append(getThingName())
      .append(getCity())
      .append(getDerivant())
      .append(getDerivantMac())
      .append(getIp())
      .append(getFirmware())
      .append(getFwUpgradeVersion())
      .append(getFwUpgradeState())
      .append(getModel())
      .append(getModelType())
      .append(getOnline())
      .append(getDeviceGroupId())
      .append(getFisheye())
      .append(getPtz())
      .append(getRecording())
      .append(getRecordingCapacityDays())
      .append(getRecordingType())
      .append(getTimezone())
      .append(getVca())
      .append(getConnectedAt())
      .append(getDisconnectedAt())
      .append(getAuth())
      .append(getStorageCapacity())
      .append(getLicenseType())
      .append(getBackupLicenseType())
      .append(getBackupLicenseExpire())
      .append(getArchiveLimitedSize())
      .append(getWizardFinished())
      .append(getSupport())
      .toString()
      .hashCode();
  }
  
}
