/*
 * Describes one stored video archive as an immutable value of seventeen final fields. builder()
 * returns a staged chain of step interfaces that forces the twelve required fields to be set in a
 * fixed order, from thingName to cloudSize, each rejecting null. Only then does the BuildStep
 * appear, exposing build() and the five optional fields. copyOfBuilder re-enters with all fields
 * preloaded and every setter open, for changed copies. equals and hashCode depend on every field,
 * optional ones included.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

import java.util.Objects;

/** This is an auto generated class representing the Archive type in your schema. */
@SuppressWarnings("all")
public final class Archive {
  private final String thingName;
  /**
   * The timestamps createdAt, startAt, endAt and updatedAt are plain strings: required, but never
   * parsed or compared as times here.
   */
  private final String createdAt;
  private final String filename;
  private final String creatorNickname;
  private final String creatorEmail;
  private final String startAt;
  private final String endAt;
  private final String updatedAt;
  /**
   * Required, so the chain rejects null for it as it does for the other required fields.
   */
  private final Status status;
  /**
   * A boxed Integer but required, so the chain keeps it non-null. videoSize below is optional and
   * may stay null.
   */
  private final Integer videoLength;
  private final String derivant;
  private final Integer cloudSize;
  /**
   * Optional here: BuildStep sets it without a null check, so an archive may carry a null id.
   */
  private final String id;
  private final String owner;
  private final Integer videoSize;
  private final String taskArn;
  private final String sharedToken;
  public String getThingName() {
      return thingName;
  }
  
  public String getCreatedAt() {
      return createdAt;
  }
  
  public String getFilename() {
      return filename;
  }
  
  public String getCreatorNickname() {
      return creatorNickname;
  }
  
  public String getCreatorEmail() {
      return creatorEmail;
  }
  
  public String getStartAt() {
      return startAt;
  }
  
  public String getEndAt() {
      return endAt;
  }
  
  public String getUpdatedAt() {
      return updatedAt;
  }
  
  public Status getStatus() {
      return status;
  }
  
  public Integer getVideoLength() {
      return videoLength;
  }
  
  public String getDerivant() {
      return derivant;
  }
  
  public Integer getCloudSize() {
      return cloudSize;
  }
  
  public String getId() {
      return id;
  }
  
  public String getOwner() {
      return owner;
  }
  
  public Integer getVideoSize() {
      return videoSize;
  }
  
  public String getTaskArn() {
      return taskArn;
  }
  
  public String getSharedToken() {
      return sharedToken;
  }
  
  /**
   * Only build() calls this. The required fields are non-null when the archive is reached through
   * the step chain.
   */
  private Archive(String thingName, String createdAt, String filename, String creatorNickname, String creatorEmail, String startAt, String endAt, String updatedAt, Status status, Integer videoLength, String derivant, Integer cloudSize, String id, String owner, Integer videoSize, String taskArn, String sharedToken) {
    this.thingName = thingName;
    this.createdAt = createdAt;
    this.filename = filename;
    this.creatorNickname = creatorNickname;
    this.creatorEmail = creatorEmail;
    this.startAt = startAt;
    this.endAt = endAt;
    this.updatedAt = updatedAt;
    this.status = status;
    this.videoLength = videoLength;
    this.derivant = derivant;
    this.cloudSize = cloudSize;
    this.id = id;
    this.owner = owner;
    this.videoSize = videoSize;
    this.taskArn = taskArn;
    this.sharedToken = sharedToken;
  }
  
  /**
   * Requires the same exact class and all seventeen fields equal under ObjectsCompat.equals.
   * Optional fields count too, so two archives that differ only in sharedToken are unequal.
   */
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Archive archive = (Archive) obj;
      return ObjectsCompat.equals(getThingName(), archive.getThingName()) &&
              ObjectsCompat.equals(getCreatedAt(), archive.getCreatedAt()) &&
              ObjectsCompat.equals(getFilename(), archive.getFilename()) &&
              ObjectsCompat.equals(getCreatorNickname(), archive.getCreatorNickname()) &&
              ObjectsCompat.equals(getCreatorEmail(), archive.getCreatorEmail()) &&
              ObjectsCompat.equals(getStartAt(), archive.getStartAt()) &&
              ObjectsCompat.equals(getEndAt(), archive.getEndAt()) &&
              ObjectsCompat.equals(getUpdatedAt(), archive.getUpdatedAt()) &&
              ObjectsCompat.equals(getStatus(), archive.getStatus()) &&
              ObjectsCompat.equals(getVideoLength(), archive.getVideoLength()) &&
              ObjectsCompat.equals(getDerivant(), archive.getDerivant()) &&
              ObjectsCompat.equals(getCloudSize(), archive.getCloudSize()) &&
              ObjectsCompat.equals(getId(), archive.getId()) &&
              ObjectsCompat.equals(getOwner(), archive.getOwner()) &&
              ObjectsCompat.equals(getVideoSize(), archive.getVideoSize()) &&
              ObjectsCompat.equals(getTaskArn(), archive.getTaskArn()) &&
              ObjectsCompat.equals(getSharedToken(), archive.getSharedToken());
      }
  }
  
  /**
   * Joins every field's text in declaration order, null as null, and hashes it. Boundaries vanish:
   * thingName "ab" with createdAt "c" and thingName "a" with createdAt "bc" hash alike when the
   * rest match, though equals tells them apart.
   */
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getThingName())
      .append(getCreatedAt())
      .append(getFilename())
      .append(getCreatorNickname())
      .append(getCreatorEmail())
      .append(getStartAt())
      .append(getEndAt())
      .append(getUpdatedAt())
      .append(getStatus())
      .append(getVideoLength())
      .append(getDerivant())
      .append(getCloudSize())
      .append(getId())
      .append(getOwner())
      .append(getVideoSize())
      .append(getTaskArn())
      .append(getSharedToken())
      .toString()
      .hashCode();
  }
  
  /**
   * Typed as ThingNameStep, so the only call available is thingName. Each required setter returns
   * the next step's interface, which fixes the order at compile time and keeps build() out of
   * reach until cloudSize is given.
   */
  public static ThingNameStep builder() {
      return new Builder();
  }
  
  /**
   * Hands every field to CopyOfBuilder, whose constructor rechecks the twelve required ones.
   * Building from it returns a new archive and leaves this one unchanged.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(thingName,
      createdAt,
      filename,
      creatorNickname,
      creatorEmail,
      startAt,
      endAt,
      updatedAt,
      status,
      videoLength,
      derivant,
      cloudSize,
      id,
      owner,
      videoSize,
      taskArn,
      sharedToken);
  }
  /**
   * First link of the chain. Each step interface has one method whose return type names the next
   * step.
   */
  public interface ThingNameStep {
    CreatedAtStep thingName(String thingName);
  }
  

  public interface CreatedAtStep {
    FilenameStep createdAt(String createdAt);
  }
  

  public interface FilenameStep {
    CreatorNicknameStep filename(String filename);
  }
  

  public interface CreatorNicknameStep {
    CreatorEmailStep creatorNickname(String creatorNickname);
  }
  

  public interface CreatorEmailStep {
    StartAtStep creatorEmail(String creatorEmail);
  }
  

  public interface StartAtStep {
    EndAtStep startAt(String startAt);
  }
  

  public interface EndAtStep {
    UpdatedAtStep endAt(String endAt);
  }
  

  public interface UpdatedAtStep {
    StatusStep updatedAt(String updatedAt);
  }
  

  public interface StatusStep {
    VideoLengthStep status(Status status);
  }
  

  public interface VideoLengthStep {
    DerivantStep videoLength(Integer videoLength);
  }
  

  public interface DerivantStep {
    CloudSizeStep derivant(String derivant);
  }
  

  /**
   * Last required step. It returns BuildStep, where the optional setters and build() become
   * available.
   */
  public interface CloudSizeStep {
    BuildStep cloudSize(Integer cloudSize);
  }
  

  /**
   * The optional setters here return BuildStep again, so they may be called in any order, repeated
   * or skipped, and unset ones stay null.
   */
  public interface BuildStep {
    Archive build();
    BuildStep id(String id);
    BuildStep owner(String owner);
    BuildStep videoSize(Integer videoSize);
    BuildStep taskArn(String taskArn);
    BuildStep sharedToken(String sharedToken);
  }
  

  /**
   * Implements every step interface and always returns itself, so the staging exists only in the
   * declared return types. The same object carries the fields from the first step through build().
   */
  public static class Builder implements ThingNameStep, CreatedAtStep, FilenameStep, CreatorNicknameStep, CreatorEmailStep, StartAtStep, EndAtStep, UpdatedAtStep, StatusStep, VideoLengthStep, DerivantStep, CloudSizeStep, BuildStep {
    private String thingName;
    private String createdAt;
    private String filename;
    private String creatorNickname;
    private String creatorEmail;
    private String startAt;
    private String endAt;
    private String updatedAt;
    private Status status;
    private Integer videoLength;
    private String derivant;
    private Integer cloudSize;
    private String id;
    private String owner;
    private Integer videoSize;
    private String taskArn;
    private String sharedToken;
    public Builder() {
      
    }
    
    /**
     * Only CopyOfBuilder uses this, to preload all fields.
     */
    private Builder(String thingName, String createdAt, String filename, String creatorNickname, String creatorEmail, String startAt, String endAt, String updatedAt, Status status, Integer videoLength, String derivant, Integer cloudSize, String id, String owner, Integer videoSize, String taskArn, String sharedToken) {
      this.thingName = thingName;
      this.createdAt = createdAt;
      this.filename = filename;
      this.creatorNickname = creatorNickname;
      this.creatorEmail = creatorEmail;
      this.startAt = startAt;
      this.endAt = endAt;
      this.updatedAt = updatedAt;
      this.status = status;
      this.videoLength = videoLength;
      this.derivant = derivant;
      this.cloudSize = cloudSize;
      this.id = id;
      this.owner = owner;
      this.videoSize = videoSize;
      this.taskArn = taskArn;
      this.sharedToken = sharedToken;
    }
    
    /**
     * Required fields are not checked again here; the step setters or the CopyOfBuilder
     * constructor did that earlier.
     */
    @Override
     public Archive build() {
        
        return new Archive(
          thingName,
          createdAt,
          filename,
          creatorNickname,
          creatorEmail,
          startAt,
          endAt,
          updatedAt,
          status,
          videoLength,
          derivant,
          cloudSize,
          id,
          owner,
          videoSize,
          taskArn,
          sharedToken);
    }
    
    /**
     * Objects.requireNonNull throws NullPointerException before the assignment, so a null argument
     * stops the chain and leaves the field unset. The eleven required setters after this one
     * follow the same pattern.
     */
    @Override
     public CreatedAtStep thingName(String thingName) {
        Objects.requireNonNull(thingName);
        this.thingName = thingName;
        return this;
    }
    
    @Override
     public FilenameStep createdAt(String createdAt) {
        Objects.requireNonNull(createdAt);
        this.createdAt = createdAt;
        return this;
    }
    
    @Override
     public CreatorNicknameStep filename(String filename) {
        Objects.requireNonNull(filename);
        this.filename = filename;
        return this;
    }
    
    @Override
     public CreatorEmailStep creatorNickname(String creatorNickname) {
        Objects.requireNonNull(creatorNickname);
        this.creatorNickname = creatorNickname;
        return this;
    }
    
    @Override
     public StartAtStep creatorEmail(String creatorEmail) {
        Objects.requireNonNull(creatorEmail);
        this.creatorEmail = creatorEmail;
        return this;
    }
    
    @Override
     public EndAtStep startAt(String startAt) {
        Objects.requireNonNull(startAt);
        this.startAt = startAt;
        return this;
    }
    
    @Override
     public UpdatedAtStep endAt(String endAt) {
        Objects.requireNonNull(endAt);
        this.endAt = endAt;
        return this;
    }
    
    @Override
     public StatusStep updatedAt(String updatedAt) {
        Objects.requireNonNull(updatedAt);
        this.updatedAt = updatedAt;
        return this;
    }
    
    @Override
     public VideoLengthStep status(Status status) {
        Objects.requireNonNull(status);
        this.status = status;
        return this;
    }
    
    @Override
     public DerivantStep videoLength(Integer videoLength) {
        Objects.requireNonNull(videoLength);
        this.videoLength = videoLength;
        return this;
    }
    
    @Override
     public CloudSizeStep derivant(String derivant) {
        Objects.requireNonNull(derivant);
        this.derivant = derivant;
        return this;
    }
    
    @Override
     public BuildStep cloudSize(Integer cloudSize) {
        Objects.requireNonNull(cloudSize);
        this.cloudSize = cloudSize;
        return this;
    }
    
    /**
     * The optional setters from here on store null without complaint.
     */
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep owner(String owner) {
        this.owner = owner;
        return this;
    }
    
    @Override
     public BuildStep videoSize(Integer videoSize) {
        this.videoSize = videoSize;
        return this;
    }
    
    @Override
     public BuildStep taskArn(String taskArn) {
        this.taskArn = taskArn;
        return this;
    }
    
    @Override
     public BuildStep sharedToken(String sharedToken) {
        this.sharedToken = sharedToken;
        return this;
    }
    
  }
  

  /**
   * Inner class tied to the archive it copies. Its overrides return CopyOfBuilder, so any setter,
   * required or optional, can be called in any order, unlike the staged chain, while the required
   * ones still reject null.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String thingName, String createdAt, String filename, String creatorNickname, String creatorEmail, String startAt, String endAt, String updatedAt, Status status, Integer videoLength, String derivant, Integer cloudSize, String id, String owner, Integer videoSize, String taskArn, String sharedToken) {
      super(thingName, createdAt, filename, creatorNickname, creatorEmail, startAt, endAt, updatedAt, status, videoLength, derivant, cloudSize, id, owner, videoSize, taskArn, sharedToken);
      // The checks follow super(...) because Java requires that call to come first. If a required
      // value is null, the constructor throws NullPointerException and copyOfBuilder fails.
      Objects.requireNonNull(thingName);
      Objects.requireNonNull(createdAt);
      Objects.requireNonNull(filename);
      Objects.requireNonNull(creatorNickname);
      Objects.requireNonNull(creatorEmail);
      Objects.requireNonNull(startAt);
      Objects.requireNonNull(endAt);
      Objects.requireNonNull(updatedAt);
      Objects.requireNonNull(status);
      Objects.requireNonNull(videoLength);
      Objects.requireNonNull(derivant);
      Objects.requireNonNull(cloudSize);
    }
    
    /**
     * The cast is valid because the Builder setter returns this, whatever step type it declares.
     */
    @Override
     public CopyOfBuilder thingName(String thingName) {
      return (CopyOfBuilder) super.thingName(thingName);
    }
    
    @Override
     public CopyOfBuilder createdAt(String createdAt) {
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder filename(String filename) {
      return (CopyOfBuilder) super.filename(filename);
    }
    
    @Override
     public CopyOfBuilder creatorNickname(String creatorNickname) {
      return (CopyOfBuilder) super.creatorNickname(creatorNickname);
    }
    
    @Override
     public CopyOfBuilder creatorEmail(String creatorEmail) {
      return (CopyOfBuilder) super.creatorEmail(creatorEmail);
    }
    
    @Override
     public CopyOfBuilder startAt(String startAt) {
      return (CopyOfBuilder) super.startAt(startAt);
    }
    
    @Override
     public CopyOfBuilder endAt(String endAt) {
      return (CopyOfBuilder) super.endAt(endAt);
    }
    
    @Override
     public CopyOfBuilder updatedAt(String updatedAt) {
      return (CopyOfBuilder) super.updatedAt(updatedAt);
    }
    
    @Override
     public CopyOfBuilder status(Status status) {
      return (CopyOfBuilder) super.status(status);
    }
    
    @Override
     public CopyOfBuilder videoLength(Integer videoLength) {
      return (CopyOfBuilder) super.videoLength(videoLength);
    }
    
    @Override
     public CopyOfBuilder derivant(String derivant) {
      return (CopyOfBuilder) super.derivant(derivant);
    }
    
    @Override
     public CopyOfBuilder cloudSize(Integer cloudSize) {
      return (CopyOfBuilder) super.cloudSize(cloudSize);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder owner(String owner) {
      return (CopyOfBuilder) super.owner(owner);
    }
    
    @Override
     public CopyOfBuilder videoSize(Integer videoSize) {
      return (CopyOfBuilder) super.videoSize(videoSize);
    }
    
    @Override
     public CopyOfBuilder taskArn(String taskArn) {
      return (CopyOfBuilder) super.taskArn(taskArn);
    }
    
    @Override
     public CopyOfBuilder sharedToken(String sharedToken) {
      return (CopyOfBuilder) super.sharedToken(sharedToken);
    }
    
  }
  
}
