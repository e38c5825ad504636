package com.telvelia.vortex;

/**
 * Only int constants, one per binding name, ordered by name with uppercase names first, as in
 * ASCII.
 */
public class BR {
  /**
   * Zero is kept apart from every named property, and the ids run without gaps from 1 to 84. In
   * androidx data binding, a change notice with id 0 means every property changed, so observers
   * refresh all bindings instead of one.
   */
  public static final int _all = 0;

  /**
   * This sorts ahead of all lowercase names only because uppercase letters come first in ASCII.
   * Inserting a name moves every later id up by one, for example viewModel from 84 to 85.
   */
  public static final int FlavorConfig = 1;

  public static final int FocusAdjustmentViewModel = 2;

  public static final int accountViewModel = 3;

  public static final int actionEnable = 4;

  public static final int actionText = 5;

  public static final int archiveFileProvider = 6;

  public static final int archiveInfo = 7;

  public static final int archiveViewModel = 8;

  public static final int arrowIcon = 9;

  public static final int buttonText = 10;

  public static final int checked = 11;

  public static final int closeText = 12;

  public static final int collapseController = 13;

  public static final int content = 14;

  public static final int count = 15;

  public static final int desc = 16;

  public static final int detailType = 17;

  public static final int deviceItem = 18;

  public static final int disable = 19;

  public static final int dividerVisible = 20;

  public static final int emptyEventText = 21;

  public static final int emptyText = 22;

  public static final int featureToggle = 23;

  public static final int focusAdjustment = 24;

  public static final int hint = 25;

  public static final int icEmpty = 26;

  public static final int icon = 27;

  public static final int iconDrawable = 28;

  public static final int isLive = 29;

  public static final int layoutActive = 30;

  public static final int layoutIcon = 31;

  public static final int layoutText = 32;

  /**
   * These are static final ints, so Java copies their values into the classes that use them. After
   * any renumbering, every class that reads a BR id must be recompiled, or it will keep the old
   * numbers and notify the wrong binding.
   */
  public static final int liveViewCellControl = 33;

  public static final int loginViewModel = 34;

  public static final int mainViewModel = 35;

  public static final int max = 36;

  public static final int maxLabel = 37;

  public static final int messageDetail = 38;

  public static final int messageRangeControl = 39;

  public static final int messageTab = 40;

  public static final int min = 41;

  public static final int minLabel = 42;

  public static final int none = 43;

  public static final int onDecreaseClick = 44;

  public static final int onIncreaseClick = 45;

  public static final int organizationInfo = 46;

  public static final int outdatedFirmwareManager = 47;

  public static final int playbackViewCellControl = 48;

  public static final int popupState = 49;

  public static final int position = 50;

  public static final int qualityActive = 51;

  public static final int qualityText = 52;

  public static final int ratio = 53;

  public static final int remoteConfig = 54;

  public static final int searchLightViewModel = 55;

  public static final int setupMFAViewModel = 56;

  public static final int showDivider = 57;

  public static final int showPremium = 58;

  public static final int showUpdateFirmwareBar = 59;

  public static final int snoozeViewModel = 60;

  public static final int specVisibility = 61;

  public static final int ssoViewModel = 62;

  public static final int standardControl = 63;

  public static final int subActionText = 64;

  public static final int subActionVisibility = 65;

  public static final int subTitle = 66;

  public static final int subject = 67;

  public static final int tabLayout = 68;

  public static final int text = 69;

  public static final int timelineControl = 70;

  public static final int title = 71;

  public static final int titleText = 72;

  public static final int transposeRatio = 73;

  public static final int userManager = 74;

  public static final int userPolicyAction = 75;

  public static final int userPolicyArgs = 76;

  public static final int userPolicyObject = 77;

  public static final int value = 78;

  public static final int videoQualityItemText1 = 79;

  public static final int videoQualityItemText2 = 80;

  public static final int videoQualityType1 = 81;

  public static final int videoQualityType2 = 82;

  public static final int viewCellControl = 83;

  /**
   * This is the highest id. A new name that sorts after it would take 85 without shifting any
   * existing value.
   */
  public static final int viewModel = 84;
}
