/*
 * Bundles four nullable strings, userId, userName, userEmail and userImage, into an immutable
 * value. Values flow from the setters of a Builder into its fields and then into the private
 * constructor when build() runs. Nothing validates them, so any field may be null or empty.
 * copyOfBuilder() preloads a CopyOfBuilder with all four current values, so a caller can change
 * one field and build a new instance while the original stays as it was.
 */
package com.amplifyframework.datastore.generated.model;

import androidx.core.util.ObjectsCompat;

/** This is an auto generated class representing the GetCardHolderInfoOutput type in your schema. */
@SuppressWarnings("all")
public final class GetCardHolderInfoOutput {
  private final String userId;
  private final String userName;
  private final String userEmail;
  private final String userImage;
  public String getUserId() {
      return userId;
  }
  
  public String getUserName() {
      return userName;
  }
  
  public String getUserEmail() {
      return userEmail;
  }
  
  public String getUserImage() {
      return userImage;
  }
  
  private GetCardHolderInfoOutput(String userId, String userName, String userEmail, String userImage) {
    this.userId = userId;
    this.userName = userName;
    this.userEmail = userEmail;
    this.userImage = userImage;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      GetCardHolderInfoOutput getCardHolderInfoOutput = (GetCardHolderInfoOutput) obj;
      // Fields are compared in declaration order and the chain stops at the first mismatch;
      // ObjectsCompat.equals treats two nulls as equal and a null against a value as unequal.
      return ObjectsCompat.equals(getUserId(), getCardHolderInfoOutput.getUserId()) &&
              ObjectsCompat.equals(getUserName(), getCardHolderInfoOutput.getUserName()) &&
              ObjectsCompat.equals(getUserEmail(), getCardHolderInfoOutput.getUserEmail()) &&
              ObjectsCompat.equals(getUserImage(), getCardHolderInfoOutput.getUserImage());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the four values joined with no separator, with nulls written as "null"; for example,
    // userId "1" and userName "2" with the rest null hash the text "12nullnull".
    return new StringBuilder()
      .append(getUserId())
      .append(getUserName())
      .append(getUserEmail())
      .append(getUserImage())
      .toString()
      .hashCode();
  }
  
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(userId,
      userName,
      userEmail,
      userImage);
  }
  public interface BuildStep {
    GetCardHolderInfoOutput build();
    BuildStep userId(String userId);
    BuildStep userName(String userName);
    BuildStep userEmail(String userEmail);
    BuildStep userImage(String userImage);
  }
  

  /**
   * Keeps values in plain mutable fields until build(); one Builder can build several instances,
   * each taking the values set so far.
   */
  public static class Builder implements BuildStep {
    private String userId;
    private String userName;
    private String userEmail;
    private String userImage;
    public Builder() {
      
    }
    
    private Builder(String userId, String userName, String userEmail, String userImage) {
      this.userId = userId;
      this.userName = userName;
      this.userEmail = userEmail;
      this.userImage = userImage;
    }
    
    @Override
     public GetCardHolderInfoOutput build() {
        
        return new GetCardHolderInfoOutput(
          userId,
          userName,
          userEmail,
          userImage);
    }
    
    @Override
     public BuildStep userId(String userId) {
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep userName(String userName) {
        this.userName = userName;
        return this;
    }
    
    @Override
     public BuildStep userEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }
    
    @Override
     public BuildStep userImage(String userImage) {
        this.userImage = userImage;
        return this;
    }
    
  }
  

  public final class CopyOfBuilder extends Builder {
    /**
     * Passes all four values to the private Builder constructor, so calling build() at once, with
     * no setter calls, yields an instance equal to the source.
     */
    private CopyOfBuilder(String userId, String userName, String userEmail, String userImage) {
      super(userId, userName, userEmail, userImage);
    }
    
    /**
     * Each override only narrows the return type; the cast holds because the parent setter returns
     * this, which is this CopyOfBuilder.
     */
    @Override
     public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder userName(String userName) {
      return (CopyOfBuilder) super.userName(userName);
    }
    
    @Override
     public CopyOfBuilder userEmail(String userEmail) {
      return (CopyOfBuilder) super.userEmail(userEmail);
    }
    
    @Override
     public CopyOfBuilder userImage(String userImage) {
      return (CopyOfBuilder) super.userImage(userImage);
    }
    
  }
  
}
