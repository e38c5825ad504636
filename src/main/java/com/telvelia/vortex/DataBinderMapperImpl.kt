/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap an inflated
 * layout, so the data binding library can build a ViewDataBinding for any of the 129 layouts
 * listed here. getDataBinder first turns the resource id into a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks a block of 50 ids and checks the root view's tag
 * against the expected "layout/<name>_0" string before it constructs the binding. getLayoutId runs
 * the reverse path, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable-property id into its name through InnerBrLookup. All three
 * tables are static and are filled once, when their holder objects first load.
 */
package com.telvelia.vortex

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.telvelia.vortex.databinding.ActivityArchiveInfoBindingImpl
import com.telvelia.vortex.databinding.ActivityBaseSettingsBindingImpl
import com.telvelia.vortex.databinding.ActivityExoplayerBindingImpl
import com.telvelia.vortex.databinding.ActivityListBindingImpl
import com.telvelia.vortex.databinding.ActivityMainBindingImpl
import com.telvelia.vortex.databinding.ActivityMessageDetailBindingImpl
import com.telvelia.vortex.databinding.ActivityShareArchiveBindingImpl
import com.telvelia.vortex.databinding.ActivitySingleChannelBindingImpl
import com.telvelia.vortex.databinding.ActivityStreamingTestBindingImpl
import com.telvelia.vortex.databinding.AppBarBindingImpl
import com.telvelia.vortex.databinding.ArchiveInfoItemRowBindingImpl
import com.telvelia.vortex.databinding.BarsSearchbarModalBindingImpl
import com.telvelia.vortex.databinding.BaseSettingGroupBindingImpl
import com.telvelia.vortex.databinding.BottomNavigationArchiveArchivingItemBindingImpl
import com.telvelia.vortex.databinding.BottomSheetArchiveOrExportBindingImpl
import com.telvelia.vortex.databinding.ChangeLayoutMenuItemBindingImpl
import com.telvelia.vortex.databinding.DialogDateTimePickerBindingImpl
import com.telvelia.vortex.databinding.DurationPickerBindingImpl
import com.telvelia.vortex.databinding.EditTextDialogBindingImpl
import com.telvelia.vortex.databinding.FragmentAboutBindingImpl
import com.telvelia.vortex.databinding.FragmentAccountBindingImpl
import com.telvelia.vortex.databinding.FragmentActivationRequireBindingImpl
import com.telvelia.vortex.databinding.FragmentArchiveBindingImpl
import com.telvelia.vortex.databinding.FragmentArchiveDevicefilesBindingImpl
import com.telvelia.vortex.databinding.FragmentArchiveFileListBindingImpl
import com.telvelia.vortex.databinding.FragmentArchivingFilesBindingImpl
import com.telvelia.vortex.databinding.FragmentCameraSettingBindingImpl
import com.telvelia.vortex.databinding.FragmentCategoryPickerBindingImpl
import com.telvelia.vortex.databinding.FragmentComposeBindingImpl
import com.telvelia.vortex.databinding.FragmentCongratulationBindingImpl
import com.telvelia.vortex.databinding.FragmentCreateOrganizationBindingImpl
import com.telvelia.vortex.databinding.FragmentDataDisplayBindingImpl
import com.telvelia.vortex.databinding.FragmentDataSearchBindingImpl
import com.telvelia.vortex.databinding.FragmentDeepSearchAttributeSearchBindingImpl
import com.telvelia.vortex.databinding.FragmentDeepSearchAttributeSelectBindingImpl
import com.telvelia.vortex.databinding.FragmentDeepSearchBindingImpl
import com.telvelia.vortex.databinding.FragmentDeepSearchDetailBindingImpl
import com.telvelia.vortex.databinding.FragmentEditCameraNameBindingImpl
import com.telvelia.vortex.databinding.FragmentEditUserNameBindingImpl
import com.telvelia.vortex.databinding.FragmentEnterDeviceIdBindingImpl
import com.telvelia.vortex.databinding.FragmentFeedbackSuccessBindingImpl
import com.telvelia.vortex.databinding.FragmentFindDeviceIdBindingImpl
import com.telvelia.vortex.databinding.FragmentFindQrCodeBindingImpl
import com.telvelia.vortex.databinding.FragmentFirmwareVersionBindingImpl
import com.telvelia.vortex.databinding.FragmentFocusAdjustmentBindingImpl
import com.telvelia.vortex.databinding.FragmentForceSetPasswordBindingImpl
import com.telvelia.vortex.databinding.FragmentForceUpdateFirmwareBindingImpl
import com.telvelia.vortex.databinding.FragmentLiveBindingImpl
import com.telvelia.vortex.databinding.FragmentLiveViewBindingImpl
import com.telvelia.vortex.databinding.FragmentLiveViewPageBindingImpl
import com.telvelia.vortex.databinding.FragmentLoginBindingImpl
import com.telvelia.vortex.databinding.FragmentLoginLockBindingImpl
import com.telvelia.vortex.databinding.FragmentLoginSsoBindingImpl
import com.telvelia.vortex.databinding.FragmentMesaageComposeBindingImpl
import com.telvelia.vortex.databinding.FragmentMessageCenterBindingImpl
import com.telvelia.vortex.databinding.FragmentMessageDetailBindingImpl
import com.telvelia.vortex.databinding.FragmentMessageEventResolvedBindingImpl
import com.telvelia.vortex.databinding.FragmentMessagePageBindingImpl
import com.telvelia.vortex.databinding.FragmentMessageReportBindingImpl
import com.telvelia.vortex.databinding.FragmentMultiChannelBindingImpl
import com.telvelia.vortex.databinding.FragmentNewToVortexBindingImpl
import com.telvelia.vortex.databinding.FragmentOrganizationInfoBindingImpl
import com.telvelia.vortex.databinding.FragmentOrientationBindingImpl
import com.telvelia.vortex.databinding.FragmentPlaybackBindingImpl
import com.telvelia.vortex.databinding.FragmentPlaybackFilenameBindingImpl
import com.telvelia.vortex.databinding.FragmentPlaybackRangePickerBindingImpl
import com.telvelia.vortex.databinding.FragmentPowerLineBindingImpl
import com.telvelia.vortex.databinding.FragmentProfileDetailBindingImpl
import com.telvelia.vortex.databinding.FragmentProfileDetailInfoBindingImpl
import com.telvelia.vortex.databinding.FragmentProfileListBindingImpl
import com.telvelia.vortex.databinding.FragmentProfileSearchFilterBindingImpl
import com.telvelia.vortex.databinding.FragmentReadyToStartedBindingImpl
import com.telvelia.vortex.databinding.FragmentRebootCameraBindingImpl
import com.telvelia.vortex.databinding.FragmentRestoreCameraBindingImpl
import com.telvelia.vortex.databinding.FragmentScanQrCodeBindingImpl
import com.telvelia.vortex.databinding.FragmentSceneBindingImpl
import com.telvelia.vortex.databinding.FragmentSearchLightBindingImpl
import com.telvelia.vortex.databinding.FragmentSearchMessageBindingImpl
import com.telvelia.vortex.databinding.FragmentSelectRegionBindingImpl
import com.telvelia.vortex.databinding.FragmentSendActivationFailBindingImpl
import com.telvelia.vortex.databinding.FragmentSendActivationSuccessBindingImpl
import com.telvelia.vortex.databinding.FragmentSetupMfaBindingImpl
import com.telvelia.vortex.databinding.FragmentSigninModalBindingImpl
import com.telvelia.vortex.databinding.FragmentViewBindingImpl
import com.telvelia.vortex.databinding.GridDeviceItemBindingImpl
import com.telvelia.vortex.databinding.GroupItemBindingImpl
import com.telvelia.vortex.databinding.InfoAreaBindingImpl
import com.telvelia.vortex.databinding.InputboxOutlineTextFocusClearBindingImpl
import com.telvelia.vortex.databinding.InputboxOutlineTextFocusClearCreateOrganizationBindingImpl
import com.telvelia.vortex.databinding.ItemFisheyeModeBindingImpl
import com.telvelia.vortex.databinding.LayoutArchivePopupBindingImpl
import com.telvelia.vortex.databinding.LayoutArchivingFilesFailedPopupBindingImpl
import com.telvelia.vortex.databinding.LayoutArchivingFilesWaitingPopupBindingImpl
import com.telvelia.vortex.databinding.LayoutCameraPopupBindingImpl
import com.telvelia.vortex.databinding.LayoutCollapsingToolbarBindingImpl
import com.telvelia.vortex.databinding.LayoutCreateNewGroupBindingImpl
import com.telvelia.vortex.databinding.LayoutDoorStatusBindingImpl
import com.telvelia.vortex.databinding.LayoutFeedbackPopupBindingImpl
import com.telvelia.vortex.databinding.LayoutFirmwareVersionUpgradeHintBindingImpl
import com.telvelia.vortex.databinding.LayoutFisheyeControlBindingImpl
import com.telvelia.vortex.databinding.LayoutLinkCopiedBindingImpl
import com.telvelia.vortex.databinding.LayoutOrientationButtonBindingImpl
import com.telvelia.vortex.databinding.LayoutPlaybackSpeedPopupBindingImpl
import com.telvelia.vortex.databinding.LayoutPtzControlBindingImpl
import com.telvelia.vortex.databinding.LayoutPtzControlFullscreenBindingImpl
import com.telvelia.vortex.databinding.LayoutRemoteControlBindingImpl
import com.telvelia.vortex.databinding.LayoutRemoteControlKeyBindingImpl
import com.telvelia.vortex.databinding.LayoutSingleChannelMorePopupBindingImpl
import com.telvelia.vortex.databinding.LayoutSingleChannelSnapshotHintBindingImpl
import com.telvelia.vortex.databinding.LayoutStandardControlBindingImpl
import com.telvelia.vortex.databinding.LayoutStandardControlFullscreenBindingImpl
import com.telvelia.vortex.databinding.LayoutStandardControlTitleBindingImpl
import com.telvelia.vortex.databinding.LayoutTimelineControlBindingImpl
import com.telvelia.vortex.databinding.LayoutTimelineControlFullscreenBindingImpl
import com.telvelia.vortex.databinding.LayoutTimelineInfoPopupBindingImpl
import com.telvelia.vortex.databinding.LayoutUpgradeButtonBindingImpl
import com.telvelia.vortex.databinding.LayoutVideoQualityPopupBindingImpl
import com.telvelia.vortex.databinding.LayoutViewCellBindingImpl
import com.telvelia.vortex.databinding.ListDeviceItemBindingImpl
import com.telvelia.vortex.databinding.MfaCodeEditorBindingImpl
import com.telvelia.vortex.databinding.NavBar02WithPageBindingImpl
import com.telvelia.vortex.databinding.NavBar05BindingImpl
import com.telvelia.vortex.databinding.PasswordEditorBindingImpl
import com.telvelia.vortex.databinding.SideMenuBindingImpl
import com.telvelia.vortex.databinding.SideMenuBottomItemBindingImpl
import com.telvelia.vortex.databinding.SideMenuMyAccountBindingImpl
import com.telvelia.vortex.databinding.SurfaceListSettingsSliderBindingImpl
import com.telvelia.vortex.databinding.SurfaceListSettingsText2IconBindingImpl
import com.telvelia.vortex.databinding.VideoQualityItemBindingImpl

/**
 * Extends the library's DataBinderMapper contract and keeps no instance state: every table lives
 * in a companion or nested companion object, so all instances share the same maps.
 */
class DataBinderMapperImpl : DataBinderMapper() {
  /**
   * Builds a new list on each call and puts one new base-adapters mapper from the data binding
   * library in it. The list is sized 1 because exactly one dependency is added.
   */
  public override fun collectDependencies(): MutableList<DataBinderMapper> {
    val result = ArrayList<DataBinderMapper>(1)
    result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
    return result
  }

  /**
   * Resolves the binding for one inflated root view. It returns null when the resource id is not
   * one of this table's layouts and throws RuntimeException when the root has no tag. It throws
   * IllegalArgumentException when the tag names a different layout or variant. Otherwise it
   * constructs that layout's binding class around the view and the bindingComponent.
   */
  public override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId:
      Int): ViewDataBinding? {
    // SparseIntArray.get returns 0 for a key it does not hold, and internal ids start at 1, so 0
    // doubles as "not one of ours". A resource id from another R class therefore skips straight to
    // the final return null.
    var localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so an unrelated layout whose root has no tag
      // returns null instead of throwing.
      val tag = view.getTag()
      // A known layout whose root carries no tag is treated as an error rather than as an unknown
      // layout, so this throws instead of returning null.
      if(tag == null) {
        throw RuntimeException("view must have a tag")
      }
      // Internal ids are grouped in blocks of 50
      when((localizedLayoutId - 1) / 50) {
        // Block 0 holds internal ids 1 to 50, from LAYOUT_ACTIVITYARCHIVEINFO through
        // LAYOUT_FRAGMENTLIVEVIEWPAGE.
        0 -> {
          // The inner when matches the exact id. Each matched branch either returns a binding or
          // throws, so control never falls out of a matched branch; only an id with no branch
          // reaches the else.
          when(localizedLayoutId) {
            // LAYOUT_ACTIVITYARCHIVEINFO is 1, and (1 - 1) / 50 = 0 places it in this block.
            LAYOUT_ACTIVITYARCHIVEINFO -> {
              // Kotlin == calls String.equals, so only a String tag with exactly this text
              // matches. A tag of another type, or one ending in a different suffix, falls through
              // to the throw.
              if ("layout/activity_archive_info_0" == tag) {
                // The binding gets the same view that carried the tag, together with the
                // component, which may be null.
                return ActivityArchiveInfoBindingImpl(bindingComponent, view)
              }
              // The message includes the received tag, so a clash between the inflated layout and
              // the requested id can be read from the exception itself.
              throw IllegalArgumentException("The tag for activity_archive_info is invalid. Received: " + tag)
            }
            // Id 2 → (2 - 1) / 50 = 0. A tag other than the exact string below raises
            // IllegalArgumentException; it never returns null.
            LAYOUT_ACTIVITYBASESETTINGS -> {
              if ("layout/activity_base_settings_0" == tag) {
                return ActivityBaseSettingsBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for activity_base_settings is invalid. Received: " + tag)
            }
            // Id 3 → (3 - 1) / 50 = 0. The expected tag is also this layout's key in
            // InnerLayoutIdLookup, so getLayoutId on this tag gives back the resource id that led
            // here.
            LAYOUT_ACTIVITYEXOPLAYER -> {
              if ("layout/activity_exoplayer_0" == tag) {
                return ActivityExoplayerBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for activity_exoplayer is invalid. Received: " + tag)
            }
            // Id 4 sits in block 0. Renumbering it above 50 would mean moving this branch into
            // block 1, or the lookup would reach the else and return null.
            LAYOUT_ACTIVITYLIST -> {
              if ("layout/activity_list_0" == tag) {
                return ActivityListBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag)
            }
            // Id 5 → (5 - 1) / 50 = 0. Only the _0 suffix is accepted for this layout's tag; any
            // other suffix is rejected.
            LAYOUT_ACTIVITYMAIN -> {
              if ("layout/activity_main_0" == tag) {
                return ActivityMainBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag)
            }
            // Id 6 → (6 - 1) / 50 = 0. A match returns at once, so the throw after the if runs
            // only on a mismatch.
            LAYOUT_ACTIVITYMESSAGEDETAIL -> {
              if ("layout/activity_message_detail_0" == tag) {
                return ActivityMessageDetailBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag)
            }
            // Id 7 → block 0. Like every branch here, it never returns null once matched, so null
            // from this method comes only from the id checks and never from a bad tag.
            LAYOUT_ACTIVITYSHAREARCHIVE -> {
              if ("layout/activity_share_archive_0" == tag) {
                return ActivityShareArchiveBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for activity_share_archive is invalid. Received: " + tag)
            }
            // Id 8 → (8 - 1) / 50 = 0. Only the tag on the view passed in is checked; no child
            // views are examined.
            LAYOUT_ACTIVITYSINGLECHANNEL -> {
              if ("layout/activity_single_channel_0" == tag) {
                return ActivitySingleChannelBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for activity_single_channel is invalid. Received: " + tag)
            }
            // Id 9 → block 0. The nullable bindingComponent goes to the constructor unchanged, so
            // a null component is not rejected here.
            LAYOUT_ACTIVITYSTREAMINGTEST -> {
              if ("layout/activity_streaming_test_0" == tag) {
                return ActivityStreamingTestBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for activity_streaming_test is invalid. Received: " + tag)
            }
            // Id 10 → (10 - 1) / 50 = 0. The exception text names the layout without the layout/
            // prefix and _0 suffix, then the tag actually received.
            LAYOUT_APPBAR -> {
              if ("layout/app_bar_0" == tag) {
                return AppBarBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag)
            }
            // Id 11 → block 0. This branch is reached only through R.layout.archive_info_item_row,
            // the one key mapped to 11 in INTERNAL_LAYOUT_ID_LOOKUP.
            LAYOUT_ARCHIVEINFOITEMROW -> {
              if ("layout/archive_info_item_row_0" == tag) {
                return ArchiveInfoItemRowBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for archive_info_item_row is invalid. Received: " + tag)
            }
            // Id 12 → (12 - 1) / 50 = 0. A null tag never gets here, because the null check above
            // has already thrown.
            LAYOUT_BARSSEARCHBARMODAL -> {
              if ("layout/bars_searchbar_modal_0" == tag) {
                return BarsSearchbarModalBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for bars_searchbar_modal is invalid. Received: " + tag)
            }
            // Id 13 → (13 - 1) / 50 = 0. This is one of the two layouts also accepted by the array
            // overload of getDataBinder.
            LAYOUT_BASESETTINGGROUP -> {
              if ("layout/base_setting_group_0" == tag) {
                // Unlike its neighbours, this binding's constructor takes an array of views, so
                // the single root is wrapped in a one-element array with arrayOf.
                return BaseSettingGroupBindingImpl(bindingComponent, arrayOf(view))
              }
              throw IllegalArgumentException("The tag for base_setting_group is invalid. Received: " + tag)
            }
            // Id 14 → block 0. The long tag must match character for character, including the
            // trailing _0.
            LAYOUT_BOTTOMNAVIGATIONARCHIVEARCHIVINGITEM -> {
              if ("layout/bottom_navigation_archive_archiving_item_0" == tag) {
                return BottomNavigationArchiveArchivingItemBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for bottom_navigation_archive_archiving_item is invalid. Received: " + tag)
            }
            // Id 15 → (15 - 1) / 50 = 0. The outer when has already filtered out ids above 50, so
            // only ids 1 to 50 are compared here.
            LAYOUT_BOTTOMSHEETARCHIVEOREXPORT -> {
              if ("layout/bottom_sheet_archive_or_export_0" == tag) {
                return BottomSheetArchiveOrExportBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for bottom_sheet_archive_or_export is invalid. Received: " + tag)
            }
            // Id 16 → (16 - 1) / 50 = 0. It is mapped from R.layout.change_layout_menu_item in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            LAYOUT_CHANGELAYOUTMENUITEM -> {
              if ("layout/change_layout_menu_item_0" == tag) {
                return ChangeLayoutMenuItemBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for change_layout_menu_item is invalid. Received: " + tag)
            }
            // Id 17 → block 0. A match builds a new binding object on every call; nothing is
            // cached in this mapper.
            LAYOUT_DIALOGDATETIMEPICKER -> {
              if ("layout/dialog_date_time_picker_0" == tag) {
                return DialogDateTimePickerBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag)
            }
            // Id 18 → (18 - 1) / 50 = 0. The tag check stops a view inflated from another layout
            // from being wrapped under this layout's resource id.
            LAYOUT_DURATIONPICKER -> {
              if ("layout/duration_picker_0" == tag) {
                return DurationPickerBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for duration_picker is invalid. Received: " + tag)
            }
            // Id 19 → (19 - 1) / 50 = 0. The concrete binding is returned as ViewDataBinding, the
            // method's declared type.
            LAYOUT_EDITTEXTDIALOG -> {
              if ("layout/edit_text_dialog_0" == tag) {
                return EditTextDialogBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for edit_text_dialog is invalid. Received: " + tag)
            }
            // Id 20 → block 0. It is the first of the fragment_ constants, which run from 20 to
            // 84.
            LAYOUT_FRAGMENTABOUT -> {
              if ("layout/fragment_about_0" == tag) {
                return FragmentAboutBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag)
            }
            // Id 21 → (21 - 1) / 50 = 0. The comparison is case-sensitive, so a tag that differs
            // only in letter case is rejected.
            LAYOUT_FRAGMENTACCOUNT -> {
              if ("layout/fragment_account_0" == tag) {
                return FragmentAccountBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag)
            }
            // Id 22 → block 0. A wrong tag here throws even though the resource id was valid,
            // which keeps a mismatched layout apart from an unknown one.
            LAYOUT_FRAGMENTACTIVATIONREQUIRE -> {
              if ("layout/fragment_activation_require_0" == tag) {
                return FragmentActivationRequireBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_activation_require is invalid. Received: " + tag)
            }
            // Id 23 → (23 - 1) / 50 = 0. fragment_archive and the two fragment_archive_ layouts
            // after it have separate ids 23, 24 and 25, so the whole name is compared, not a
            // prefix.
            LAYOUT_FRAGMENTARCHIVE -> {
              if ("layout/fragment_archive_0" == tag) {
                return FragmentArchiveBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_archive is invalid. Received: " + tag)
            }
            // Id 24 → (24 - 1) / 50 = 0. It is mapped from R.layout.fragment_archive_devicefiles.
            LAYOUT_FRAGMENTARCHIVEDEVICEFILES -> {
              if ("layout/fragment_archive_devicefiles_0" == tag) {
                return FragmentArchiveDevicefilesBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_archive_devicefiles is invalid. Received: " + tag)
            }
            // Id 25 → block 0. Testing equality rather than a prefix keeps this branch from
            // accepting the tag of fragment_archive, id 23.
            LAYOUT_FRAGMENTARCHIVEFILELIST -> {
              if ("layout/fragment_archive_file_list_0" == tag) {
                return FragmentArchiveFileListBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_archive_file_list is invalid. Received: " + tag)
            }
            // Id 26 → (26 - 1) / 50 = 0. The exception names fragment_archiving_files, which lets
            // a failure be told apart from the similar archive layouts nearby.
            LAYOUT_FRAGMENTARCHIVINGFILES -> {
              if ("layout/fragment_archiving_files_0" == tag) {
                return FragmentArchivingFilesBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_archiving_files is invalid. Received: " + tag)
            }
            // Id 27 → (27 - 1) / 50 = 0. The expected tag is the key that InnerLayoutIdLookup maps
            // to R.layout.fragment_camera_setting.
            LAYOUT_FRAGMENTCAMERASETTING -> {
              if ("layout/fragment_camera_setting_0" == tag) {
                return FragmentCameraSettingBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_camera_setting is invalid. Received: " + tag)
            }
            // Id 28 → block 0. The component and the view go to the constructor in that order, as
            // in every single-view branch.
            LAYOUT_FRAGMENTCATEGORYPICKER -> {
              if ("layout/fragment_category_picker_0" == tag) {
                return FragmentCategoryPickerBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_category_picker is invalid. Received: " + tag)
            }
            // Id 29 → (29 - 1) / 50 = 0. Once the id matches, only the tag text decides between
            // building and throwing.
            LAYOUT_FRAGMENTCOMPOSE -> {
              if ("layout/fragment_compose_0" == tag) {
                return FragmentComposeBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_compose is invalid. Received: " + tag)
            }
            // Id 30 → (30 - 1) / 50 = 0. It sits in the middle of block 0, which ends at id 50.
            LAYOUT_FRAGMENTCONGRATULATION -> {
              if ("layout/fragment_congratulation_0" == tag) {
                return FragmentCongratulationBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_congratulation is invalid. Received: " + tag)
            }
            // Id 31 → block 0. The constructor runs only after the tag passes, so a rejected view
            // is never wrapped.
            LAYOUT_FRAGMENTCREATEORGANIZATION -> {
              if ("layout/fragment_create_organization_0" == tag) {
                return FragmentCreateOrganizationBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_create_organization is invalid. Received: " + tag)
            }
            // Id 32 → (32 - 1) / 50 = 0. It is mapped from R.layout.fragment_data_display.
            LAYOUT_FRAGMENTDATADISPLAY -> {
              if ("layout/fragment_data_display_0" == tag) {
                return FragmentDataDisplayBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_data_display is invalid. Received: " + tag)
            }
            // Id 33 → (33 - 1) / 50 = 0. It is mapped from R.layout.fragment_data_search; the two
            // data layouts have separate ids and tags.
            LAYOUT_FRAGMENTDATASEARCH -> {
              if ("layout/fragment_data_search_0" == tag) {
                return FragmentDataSearchBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_data_search is invalid. Received: " + tag)
            }
            // Id 34 → block 0. fragment_deep_search is matched by its full tag, so the three
            // deep-search layouts at ids 35 to 37 never land here.
            LAYOUT_FRAGMENTDEEPSEARCH -> {
              if ("layout/fragment_deep_search_0" == tag) {
                return FragmentDeepSearchBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_deep_search is invalid. Received: " + tag)
            }
            // Id 35 → (35 - 1) / 50 = 0. Its tag differs from id 36's only in the last word, so
            // both must be spelled exactly.
            LAYOUT_FRAGMENTDEEPSEARCHATTRIBUTESEARCH -> {
              if ("layout/fragment_deep_search_attribute_search_0" == tag) {
                return FragmentDeepSearchAttributeSearchBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_deep_search_attribute_search is invalid. Received: " + tag)
            }
            // Id 36 → (36 - 1) / 50 = 0. This is the attribute_select counterpart of id 35, with
            // its own binding class.
            LAYOUT_FRAGMENTDEEPSEARCHATTRIBUTESELECT -> {
              if ("layout/fragment_deep_search_attribute_select_0" == tag) {
                return FragmentDeepSearchAttributeSelectBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_deep_search_attribute_select is invalid. Received: " + tag)
            }
            // Id 37 → block 0. It is the last of the four deep-search ids, 34 to 37.
            LAYOUT_FRAGMENTDEEPSEARCHDETAIL -> {
              if ("layout/fragment_deep_search_detail_0" == tag) {
                return FragmentDeepSearchDetailBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_deep_search_detail is invalid. Received: " + tag)
            }
            // Id 38 → (38 - 1) / 50 = 0. The exception repeats the layout name, so a wrong tag can
            // be traced to this branch.
            LAYOUT_FRAGMENTEDITCAMERANAME -> {
              if ("layout/fragment_edit_camera_name_0" == tag) {
                return FragmentEditCameraNameBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_edit_camera_name is invalid. Received: " + tag)
            }
            // Id 39 → (39 - 1) / 50 = 0. It is mapped from R.layout.fragment_edit_user_name.
            LAYOUT_FRAGMENTEDITUSERNAME -> {
              if ("layout/fragment_edit_user_name_0" == tag) {
                return FragmentEditUserNameBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_edit_user_name is invalid. Received: " + tag)
            }
            // Id 40 → (40 - 1) / 50 = 0. It is mapped from R.layout.fragment_enter_device_id.
            LAYOUT_FRAGMENTENTERDEVICEID -> {
              if ("layout/fragment_enter_device_id_0" == tag) {
                return FragmentEnterDeviceIdBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_enter_device_id is invalid. Received: " + tag)
            }
            // Id 41 → block 0. A successful match returns immediately and skips every later case.
            LAYOUT_FRAGMENTFEEDBACKSUCCESS -> {
              if ("layout/fragment_feedback_success_0" == tag) {
                return FragmentFeedbackSuccessBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_feedback_success is invalid. Received: " + tag)
            }
            // Id 42 → (42 - 1) / 50 = 0. Its tag must match exactly; ids 42 and 43 share the
            // fragment_find_ prefix.
            LAYOUT_FRAGMENTFINDDEVICEID -> {
              if ("layout/fragment_find_device_id_0" == tag) {
                return FragmentFindDeviceIdBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_find_device_id is invalid. Received: " + tag)
            }
            // Id 43 → (43 - 1) / 50 = 0. It is mapped from R.layout.fragment_find_qr_code.
            LAYOUT_FRAGMENTFINDQRCODE -> {
              if ("layout/fragment_find_qr_code_0" == tag) {
                return FragmentFindQrCodeBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_find_qr_code is invalid. Received: " + tag)
            }
            // Id 44 → (44 - 1) / 50 = 0. It is mapped from R.layout.fragment_firmware_version.
            LAYOUT_FRAGMENTFIRMWAREVERSION -> {
              if ("layout/fragment_firmware_version_0" == tag) {
                return FragmentFirmwareVersionBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_firmware_version is invalid. Received: " + tag)
            }
            // Id 45 → block 0. It is mapped from R.layout.fragment_focus_adjustment.
            LAYOUT_FRAGMENTFOCUSADJUSTMENT -> {
              if ("layout/fragment_focus_adjustment_0" == tag) {
                return FragmentFocusAdjustmentBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_focus_adjustment is invalid. Received: " + tag)
            }
            // Id 46 → (46 - 1) / 50 = 0. ids 46 and 47 share the fragment_force_ prefix but have
            // separate tags.
            LAYOUT_FRAGMENTFORCESETPASSWORD -> {
              if ("layout/fragment_force_set_password_0" == tag) {
                return FragmentForceSetPasswordBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_force_set_password is invalid. Received: " + tag)
            }
            // Id 47 → (47 - 1) / 50 = 0. It is mapped from
            // R.layout.fragment_force_update_firmware.
            LAYOUT_FRAGMENTFORCEUPDATEFIRMWARE -> {
              if ("layout/fragment_force_update_firmware_0" == tag) {
                return FragmentForceUpdateFirmwareBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_force_update_firmware is invalid. Received: " + tag)
            }
            // Id 48 → block 0. fragment_live, fragment_live_view and fragment_live_view_page share
            // a prefix but have separate ids 48, 49 and 50.
            LAYOUT_FRAGMENTLIVE -> {
              if ("layout/fragment_live_0" == tag) {
                return FragmentLiveBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag)
            }
            // Id 49 → (49 - 1) / 50 = 0. It is mapped from R.layout.fragment_live_view.
            LAYOUT_FRAGMENTLIVEVIEW -> {
              if ("layout/fragment_live_view_0" == tag) {
                return FragmentLiveViewBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_live_view is invalid. Received: " + tag)
            }
            // Id 50 is the last id in block 0: (50 - 1) / 50 = 49 / 50 = 0. Without the
            // subtraction it would compute 50 / 50 = 1 and be looked for in the next block.
            LAYOUT_FRAGMENTLIVEVIEWPAGE -> {
              if ("layout/fragment_live_view_page_0" == tag) {
                return FragmentLiveViewPageBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_live_view_page is invalid. Received: " + tag)
            }
            else -> return null
          }
        }
        // Block 1 holds ids 51 to 100, from LAYOUT_FRAGMENTLOGIN through
        // LAYOUT_LAYOUTFISHEYECONTROL: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        1 -> {
          // Same shape as block 0: exact id match, then exact tag match, then build or throw.
          when(localizedLayoutId) {
            // Id 51 opens this block: (51 - 1) / 50 = 50 / 50 = 1.
            LAYOUT_FRAGMENTLOGIN -> {
              if ("layout/fragment_login_0" == tag) {
                return FragmentLoginBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag)
            }
            // Id 52 → (52 - 1) / 50 = 1. Ids 51 to 53 share the fragment_login prefix, so the full
            // tag is what separates them.
            LAYOUT_FRAGMENTLOGINLOCK -> {
              if ("layout/fragment_login_lock_0" == tag) {
                return FragmentLoginLockBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_login_lock is invalid. Received: " + tag)
            }
            // Id 53 → (53 - 1) / 50 = 1. It is mapped from R.layout.fragment_login_sso.
            LAYOUT_FRAGMENTLOGINSSO -> {
              if ("layout/fragment_login_sso_0" == tag) {
                return FragmentLoginSsoBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_login_sso is invalid. Received: " + tag)
            }
            // Id 54 → (54 - 1) / 50 = 1. The tag and the constant keep the layout name's spelling
            // exactly as written.
            LAYOUT_FRAGMENTMESAAGECOMPOSE -> {
              if ("layout/fragment_mesaage_compose_0" == tag) {
                return FragmentMesaageComposeBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_mesaage_compose is invalid. Received: " + tag)
            }
            // Id 55 → (55 - 1) / 50 = 1. It is mapped from R.layout.fragment_message_center.
            LAYOUT_FRAGMENTMESSAGECENTER -> {
              if ("layout/fragment_message_center_0" == tag) {
                return FragmentMessageCenterBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag)
            }
            // Id 56 → block 1. This fragment layout has a different id and tag from
            // activity_message_detail at id 6.
            LAYOUT_FRAGMENTMESSAGEDETAIL -> {
              if ("layout/fragment_message_detail_0" == tag) {
                return FragmentMessageDetailBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_message_detail is invalid. Received: " + tag)
            }
            // Id 57 → (57 - 1) / 50 = 1. It is mapped from
            // R.layout.fragment_message_event_resolved.
            LAYOUT_FRAGMENTMESSAGEEVENTRESOLVED -> {
              if ("layout/fragment_message_event_resolved_0" == tag) {
                return FragmentMessageEventResolvedBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_message_event_resolved is invalid. Received: " + tag)
            }
            // Id 58 → (58 - 1) / 50 = 1. It is mapped from R.layout.fragment_message_page.
            LAYOUT_FRAGMENTMESSAGEPAGE -> {
              if ("layout/fragment_message_page_0" == tag) {
                return FragmentMessagePageBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_message_page is invalid. Received: " + tag)
            }
            // Id 59 → (59 - 1) / 50 = 1. It is mapped from R.layout.fragment_message_report.
            LAYOUT_FRAGMENTMESSAGEREPORT -> {
              if ("layout/fragment_message_report_0" == tag) {
                return FragmentMessageReportBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_message_report is invalid. Received: " + tag)
            }
            // Id 60 → block 1. It is mapped from R.layout.fragment_multi_channel.
            LAYOUT_FRAGMENTMULTICHANNEL -> {
              if ("layout/fragment_multi_channel_0" == tag) {
                return FragmentMultiChannelBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_multi_channel is invalid. Received: " + tag)
            }
            // Id 61 → (61 - 1) / 50 = 1. The tag below is the only string accepted for this id.
            LAYOUT_FRAGMENTNEWTOVORTEX -> {
              if ("layout/fragment_new_to_vortex_0" == tag) {
                return FragmentNewToVortexBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_new_to_vortex is invalid. Received: " + tag)
            }
            // Id 62 → (62 - 1) / 50 = 1. It is mapped from R.layout.fragment_organization_info.
            LAYOUT_FRAGMENTORGANIZATIONINFO -> {
              if ("layout/fragment_organization_info_0" == tag) {
                return FragmentOrganizationInfoBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_organization_info is invalid. Received: " + tag)
            }
            // Id 63 → (63 - 1) / 50 = 1. It has a different tag and binding class from
            // layout_orientation_button at id 102.
            LAYOUT_FRAGMENTORIENTATION -> {
              if ("layout/fragment_orientation_0" == tag) {
                return FragmentOrientationBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_orientation is invalid. Received: " + tag)
            }
            // Id 64 → block 1. Ids 64 to 66 share the fragment_playback prefix and are told apart
            // only by their full tags.
            LAYOUT_FRAGMENTPLAYBACK -> {
              if ("layout/fragment_playback_0" == tag) {
                return FragmentPlaybackBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_playback is invalid. Received: " + tag)
            }
            // Id 65 → (65 - 1) / 50 = 1. It is mapped from R.layout.fragment_playback_filename.
            LAYOUT_FRAGMENTPLAYBACKFILENAME -> {
              if ("layout/fragment_playback_filename_0" == tag) {
                return FragmentPlaybackFilenameBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_playback_filename is invalid. Received: " + tag)
            }
            // Id 66 → (66 - 1) / 50 = 1. It is mapped from
            // R.layout.fragment_playback_range_picker.
            LAYOUT_FRAGMENTPLAYBACKRANGEPICKER -> {
              if ("layout/fragment_playback_range_picker_0" == tag) {
                return FragmentPlaybackRangePickerBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_playback_range_picker is invalid. Received: " + tag)
            }
            // Id 67 → (67 - 1) / 50 = 1. It is mapped from R.layout.fragment_power_line.
            LAYOUT_FRAGMENTPOWERLINE -> {
              if ("layout/fragment_power_line_0" == tag) {
                return FragmentPowerLineBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_power_line is invalid. Received: " + tag)
            }
            // Id 68 → block 1. A tag for id 69 would fail here, because the strings must be equal,
            // not merely share a prefix.
            LAYOUT_FRAGMENTPROFILEDETAIL -> {
              if ("layout/fragment_profile_detail_0" == tag) {
                return FragmentProfileDetailBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag)
            }
            // Id 69 → (69 - 1) / 50 = 1. It is mapped from R.layout.fragment_profile_detail_info.
            LAYOUT_FRAGMENTPROFILEDETAILINFO -> {
              if ("layout/fragment_profile_detail_info_0" == tag) {
                return FragmentProfileDetailInfoBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_profile_detail_info is invalid. Received: " + tag)
            }
            // Id 70 → (70 - 1) / 50 = 1. It is mapped from R.layout.fragment_profile_list.
            LAYOUT_FRAGMENTPROFILELIST -> {
              if ("layout/fragment_profile_list_0" == tag) {
                return FragmentProfileListBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_profile_list is invalid. Received: " + tag)
            }
            // Id 71 → (71 - 1) / 50 = 1. It is mapped from
            // R.layout.fragment_profile_search_filter.
            LAYOUT_FRAGMENTPROFILESEARCHFILTER -> {
              if ("layout/fragment_profile_search_filter_0" == tag) {
                return FragmentProfileSearchFilterBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_profile_search_filter is invalid. Received: " + tag)
            }
            // Id 72 → block 1. It is mapped from R.layout.fragment_ready_to_started.
            LAYOUT_FRAGMENTREADYTOSTARTED -> {
              if ("layout/fragment_ready_to_started_0" == tag) {
                return FragmentReadyToStartedBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_ready_to_started is invalid. Received: " + tag)
            }
            // Id 73 → (73 - 1) / 50 = 1. It is mapped from R.layout.fragment_reboot_camera.
            LAYOUT_FRAGMENTREBOOTCAMERA -> {
              if ("layout/fragment_reboot_camera_0" == tag) {
                return FragmentRebootCameraBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_reboot_camera is invalid. Received: " + tag)
            }
            // Id 74 → (74 - 1) / 50 = 1. It is mapped from R.layout.fragment_restore_camera.
            LAYOUT_FRAGMENTRESTORECAMERA -> {
              if ("layout/fragment_restore_camera_0" == tag) {
                return FragmentRestoreCameraBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_restore_camera is invalid. Received: " + tag)
            }
            // Id 75 → (75 - 1) / 50 = 1. It has a different tag from fragment_find_qr_code at id
            // 43.
            LAYOUT_FRAGMENTSCANQRCODE -> {
              if ("layout/fragment_scan_qr_code_0" == tag) {
                return FragmentScanQrCodeBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_scan_qr_code is invalid. Received: " + tag)
            }
            // Id 76 → block 1. It is mapped from R.layout.fragment_scene.
            LAYOUT_FRAGMENTSCENE -> {
              if ("layout/fragment_scene_0" == tag) {
                return FragmentSceneBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_scene is invalid. Received: " + tag)
            }
            // Id 77 → (77 - 1) / 50 = 1. It is mapped from R.layout.fragment_search_light.
            LAYOUT_FRAGMENTSEARCHLIGHT -> {
              if ("layout/fragment_search_light_0" == tag) {
                return FragmentSearchLightBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_search_light is invalid. Received: " + tag)
            }
            // Id 78 → (78 - 1) / 50 = 1. It is mapped from R.layout.fragment_search_message.
            LAYOUT_FRAGMENTSEARCHMESSAGE -> {
              if ("layout/fragment_search_message_0" == tag) {
                return FragmentSearchMessageBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_search_message is invalid. Received: " + tag)
            }
            // Id 79 → (79 - 1) / 50 = 1. It is mapped from R.layout.fragment_select_region.
            LAYOUT_FRAGMENTSELECTREGION -> {
              if ("layout/fragment_select_region_0" == tag) {
                return FragmentSelectRegionBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_select_region is invalid. Received: " + tag)
            }
            // Id 80 → block 1. The fail and success layouts, ids 80 and 81, differ only in their
            // last word.
            LAYOUT_FRAGMENTSENDACTIVATIONFAIL -> {
              if ("layout/fragment_send_activation_fail_0" == tag) {
                return FragmentSendActivationFailBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_send_activation_fail is invalid. Received: " + tag)
            }
            // Id 81 → (81 - 1) / 50 = 1. It is mapped from
            // R.layout.fragment_send_activation_success.
            LAYOUT_FRAGMENTSENDACTIVATIONSUCCESS -> {
              if ("layout/fragment_send_activation_success_0" == tag) {
                return FragmentSendActivationSuccessBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_send_activation_success is invalid. Received: " + tag)
            }
            // Id 82 → (82 - 1) / 50 = 1. It is mapped from R.layout.fragment_setup_mfa.
            LAYOUT_FRAGMENTSETUPMFA -> {
              if ("layout/fragment_setup_mfa_0" == tag) {
                return FragmentSetupMfaBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_setup_mfa is invalid. Received: " + tag)
            }
            // Id 83 → (83 - 1) / 50 = 1. It is mapped from R.layout.fragment_signin_modal.
            LAYOUT_FRAGMENTSIGNINMODAL -> {
              if ("layout/fragment_signin_modal_0" == tag) {
                return FragmentSigninModalBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_signin_modal is invalid. Received: " + tag)
            }
            // Id 84 → block 1. It is the last of the fragment_ ids, 20 to 84.
            LAYOUT_FRAGMENTVIEW -> {
              if ("layout/fragment_view_0" == tag) {
                return FragmentViewBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for fragment_view is invalid. Received: " + tag)
            }
            // Id 85 → (85 - 1) / 50 = 1. It has a different tag from list_device_item at id 119.
            LAYOUT_GRIDDEVICEITEM -> {
              if ("layout/grid_device_item_0" == tag) {
                return GridDeviceItemBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for grid_device_item is invalid. Received: " + tag)
            }
            // Id 86 → (86 - 1) / 50 = 1. It is mapped from R.layout.group_item.
            LAYOUT_GROUPITEM -> {
              if ("layout/group_item_0" == tag) {
                return GroupItemBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for group_item is invalid. Received: " + tag)
            }
            // Id 87 → (87 - 1) / 50 = 1. It is mapped from R.layout.info_area.
            LAYOUT_INFOAREA -> {
              if ("layout/info_area_0" == tag) {
                return InfoAreaBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for info_area is invalid. Received: " + tag)
            }
            // Id 88 → block 1. Its tag is a prefix of id 89's tag, so only equality, not a
            // startsWith test, keeps the two apart.
            LAYOUT_INPUTBOXOUTLINETEXTFOCUSCLEAR -> {
              if ("layout/inputbox_outline_text_focus_clear_0" == tag) {
                return InputboxOutlineTextFocusClearBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for inputbox_outline_text_focus_clear is invalid. Received: " + tag)
            }
            // Id 89 → (89 - 1) / 50 = 1. This is the longer of the two inputbox tags; it matches
            // only its own full string.
            LAYOUT_INPUTBOXOUTLINETEXTFOCUSCLEARCREATEORGANIZATION -> {
              if ("layout/inputbox_outline_text_focus_clear_create_organization_0" == tag) {
                return InputboxOutlineTextFocusClearCreateOrganizationBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for inputbox_outline_text_focus_clear_create_organization is invalid. Received: " + tag)
            }
            // Id 90 → (90 - 1) / 50 = 1. It is mapped from R.layout.item_fisheye_mode.
            LAYOUT_ITEMFISHEYEMODE -> {
              if ("layout/item_fisheye_mode_0" == tag) {
                return ItemFisheyeModeBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for item_fisheye_mode is invalid. Received: " + tag)
            }
            // Id 91 → (91 - 1) / 50 = 1. The layout_ prefixed layouts run from id 91 to 118.
            LAYOUT_LAYOUTARCHIVEPOPUP -> {
              if ("layout/layout_archive_popup_0" == tag) {
                return LayoutArchivePopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_archive_popup is invalid. Received: " + tag)
            }
            // Id 92 → block 1. It is mapped from R.layout.layout_archiving_files_failed_popup.
            LAYOUT_LAYOUTARCHIVINGFILESFAILEDPOPUP -> {
              if ("layout/layout_archiving_files_failed_popup_0" == tag) {
                return LayoutArchivingFilesFailedPopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_archiving_files_failed_popup is invalid. Received: " + tag)
            }
            // Id 93 → (93 - 1) / 50 = 1. This is the waiting counterpart of id 92.
            LAYOUT_LAYOUTARCHIVINGFILESWAITINGPOPUP -> {
              if ("layout/layout_archiving_files_waiting_popup_0" == tag) {
                return LayoutArchivingFilesWaitingPopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_archiving_files_waiting_popup is invalid. Received: " + tag)
            }
            // Id 94 → (94 - 1) / 50 = 1. It is mapped from R.layout.layout_camera_popup.
            LAYOUT_LAYOUTCAMERAPOPUP -> {
              if ("layout/layout_camera_popup_0" == tag) {
                return LayoutCameraPopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_camera_popup is invalid. Received: " + tag)
            }
            // Id 95 → (95 - 1) / 50 = 1. It is mapped from R.layout.layout_collapsing_toolbar.
            LAYOUT_LAYOUTCOLLAPSINGTOOLBAR -> {
              if ("layout/layout_collapsing_toolbar_0" == tag) {
                return LayoutCollapsingToolbarBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_collapsing_toolbar is invalid. Received: " + tag)
            }
            // Id 96 → block 1. It is mapped from R.layout.layout_create_new_group.
            LAYOUT_LAYOUTCREATENEWGROUP -> {
              if ("layout/layout_create_new_group_0" == tag) {
                return LayoutCreateNewGroupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_create_new_group is invalid. Received: " + tag)
            }
            // Id 97 → (97 - 1) / 50 = 1. It is mapped from R.layout.layout_door_status.
            LAYOUT_LAYOUTDOORSTATUS -> {
              if ("layout/layout_door_status_0" == tag) {
                return LayoutDoorStatusBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_door_status is invalid. Received: " + tag)
            }
            // Id 98 → (98 - 1) / 50 = 1. It is mapped from R.layout.layout_feedback_popup.
            LAYOUT_LAYOUTFEEDBACKPOPUP -> {
              if ("layout/layout_feedback_popup_0" == tag) {
                return LayoutFeedbackPopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_feedback_popup is invalid. Received: " + tag)
            }
            // Id 99 → (99 - 1) / 50 = 1. This is the second layout whose binding takes a view
            // array; the array overload of getDataBinder handles it too.
            LAYOUT_LAYOUTFIRMWAREVERSIONUPGRADEHINT -> {
              if ("layout/layout_firmware_version_upgrade_hint_0" == tag) {
                // The single root is wrapped in a one-element array, because this binding's
                // constructor takes an array of views.
                return LayoutFirmwareVersionUpgradeHintBindingImpl(bindingComponent, arrayOf(view))
              }
              throw IllegalArgumentException("The tag for layout_firmware_version_upgrade_hint is invalid. Received: " + tag)
            }
            // Id 100 closes block 1: (100 - 1) / 50 = 99 / 50, which truncates to 1.
            LAYOUT_LAYOUTFISHEYECONTROL -> {
              if ("layout/layout_fisheye_control_0" == tag) {
                return LayoutFisheyeControlBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_fisheye_control is invalid. Received: " + tag)
            }
            else -> return null
          }
        }
        // Block 2 holds ids 101 to 129, 29 in all. A new id 130 would also fall here, since (130 -
        // 1) / 50 = 2, but it needs its own branch or it reaches the else.
        2 -> {
          // Same exact-id then exact-tag pattern as the earlier blocks.
          when(localizedLayoutId) {
            // Id 101 opens block 2: (101 - 1) / 50 = 100 / 50 = 2.
            LAYOUT_LAYOUTLINKCOPIED -> {
              if ("layout/layout_link_copied_0" == tag) {
                return LayoutLinkCopiedBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_link_copied is invalid. Received: " + tag)
            }
            // Id 102 → (102 - 1) / 50 = 2. It is mapped from R.layout.layout_orientation_button.
            LAYOUT_LAYOUTORIENTATIONBUTTON -> {
              if ("layout/layout_orientation_button_0" == tag) {
                return LayoutOrientationButtonBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_orientation_button is invalid. Received: " + tag)
            }
            // Id 103 → (103 - 1) / 50 = 2. It is mapped from R.layout.layout_playback_speed_popup.
            LAYOUT_LAYOUTPLAYBACKSPEEDPOPUP -> {
              if ("layout/layout_playback_speed_popup_0" == tag) {
                return LayoutPlaybackSpeedPopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_playback_speed_popup is invalid. Received: " + tag)
            }
            // Id 104 → block 2. Its tag is a prefix of id 105's tag, so the two are kept apart by
            // equality alone.
            LAYOUT_LAYOUTPTZCONTROL -> {
              if ("layout/layout_ptz_control_0" == tag) {
                return LayoutPtzControlBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_ptz_control is invalid. Received: " + tag)
            }
            // Id 105 → (105 - 1) / 50 = 2. This is the fullscreen counterpart of id 104, with its
            // own binding class.
            LAYOUT_LAYOUTPTZCONTROLFULLSCREEN -> {
              if ("layout/layout_ptz_control_fullscreen_0" == tag) {
                return LayoutPtzControlFullscreenBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_ptz_control_fullscreen is invalid. Received: " + tag)
            }
            // Id 106 → (106 - 1) / 50 = 2. Its tag is a prefix of id 107's tag, and only the exact
            // string matches.
            LAYOUT_LAYOUTREMOTECONTROL -> {
              if ("layout/layout_remote_control_0" == tag) {
                return LayoutRemoteControlBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_remote_control is invalid. Received: " + tag)
            }
            // Id 107 → (107 - 1) / 50 = 2. It is mapped from R.layout.layout_remote_control_key.
            LAYOUT_LAYOUTREMOTECONTROLKEY -> {
              if ("layout/layout_remote_control_key_0" == tag) {
                return LayoutRemoteControlKeyBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_remote_control_key is invalid. Received: " + tag)
            }
            // Id 108 → block 2. It is mapped from R.layout.layout_single_channel_more_popup.
            LAYOUT_LAYOUTSINGLECHANNELMOREPOPUP -> {
              if ("layout/layout_single_channel_more_popup_0" == tag) {
                return LayoutSingleChannelMorePopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_single_channel_more_popup is invalid. Received: " + tag)
            }
            // Id 109 → (109 - 1) / 50 = 2. It is mapped from
            // R.layout.layout_single_channel_snapshot_hint.
            LAYOUT_LAYOUTSINGLECHANNELSNAPSHOTHINT -> {
              if ("layout/layout_single_channel_snapshot_hint_0" == tag) {
                return LayoutSingleChannelSnapshotHintBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_single_channel_snapshot_hint is invalid. Received: " + tag)
            }
            // Id 110 → (110 - 1) / 50 = 2. Ids 110 to 112 share the layout_standard_control
            // prefix, so each needs its full tag.
            LAYOUT_LAYOUTSTANDARDCONTROL -> {
              if ("layout/layout_standard_control_0" == tag) {
                return LayoutStandardControlBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_standard_control is invalid. Received: " + tag)
            }
            // Id 111 → (111 - 1) / 50 = 2. This is the fullscreen variant of id 110.
            LAYOUT_LAYOUTSTANDARDCONTROLFULLSCREEN -> {
              if ("layout/layout_standard_control_fullscreen_0" == tag) {
                return LayoutStandardControlFullscreenBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_standard_control_fullscreen is invalid. Received: " + tag)
            }
            // Id 112 → block 2. This is the title variant of id 110, with its own tag.
            LAYOUT_LAYOUTSTANDARDCONTROLTITLE -> {
              if ("layout/layout_standard_control_title_0" == tag) {
                return LayoutStandardControlTitleBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_standard_control_title is invalid. Received: " + tag)
            }
            // Id 113 → (113 - 1) / 50 = 2. Ids 113 and 114 share a prefix; equality separates
            // them.
            LAYOUT_LAYOUTTIMELINECONTROL -> {
              if ("layout/layout_timeline_control_0" == tag) {
                return LayoutTimelineControlBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_timeline_control is invalid. Received: " + tag)
            }
            // Id 114 → (114 - 1) / 50 = 2. It is mapped from
            // R.layout.layout_timeline_control_fullscreen.
            LAYOUT_LAYOUTTIMELINECONTROLFULLSCREEN -> {
              if ("layout/layout_timeline_control_fullscreen_0" == tag) {
                return LayoutTimelineControlFullscreenBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_timeline_control_fullscreen is invalid. Received: " + tag)
            }
            // Id 115 → (115 - 1) / 50 = 2. It is mapped from R.layout.layout_timeline_info_popup.
            LAYOUT_LAYOUTTIMELINEINFOPOPUP -> {
              if ("layout/layout_timeline_info_popup_0" == tag) {
                return LayoutTimelineInfoPopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_timeline_info_popup is invalid. Received: " + tag)
            }
            // Id 116 → block 2. It is mapped from R.layout.layout_upgrade_button.
            LAYOUT_LAYOUTUPGRADEBUTTON -> {
              if ("layout/layout_upgrade_button_0" == tag) {
                return LayoutUpgradeButtonBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_upgrade_button is invalid. Received: " + tag)
            }
            // Id 117 → (117 - 1) / 50 = 2. It has a different tag from video_quality_item at id
            // 129.
            LAYOUT_LAYOUTVIDEOQUALITYPOPUP -> {
              if ("layout/layout_video_quality_popup_0" == tag) {
                return LayoutVideoQualityPopupBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_video_quality_popup is invalid. Received: " + tag)
            }
            // Id 118 → (118 - 1) / 50 = 2. It is the last of the layout_ prefixed ids, 91 to 118.
            LAYOUT_LAYOUTVIEWCELL -> {
              if ("layout/layout_view_cell_0" == tag) {
                return LayoutViewCellBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for layout_view_cell is invalid. Received: " + tag)
            }
            // Id 119 → (119 - 1) / 50 = 2. It is mapped from R.layout.list_device_item.
            LAYOUT_LISTDEVICEITEM -> {
              if ("layout/list_device_item_0" == tag) {
                return ListDeviceItemBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for list_device_item is invalid. Received: " + tag)
            }
            // Id 120 → block 2. It is mapped from R.layout.mfa_code_editor.
            LAYOUT_MFACODEEDITOR -> {
              if ("layout/mfa_code_editor_0" == tag) {
                return MfaCodeEditorBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for mfa_code_editor is invalid. Received: " + tag)
            }
            // Id 121 → (121 - 1) / 50 = 2. It is mapped from R.layout.nav_bar_02_with_page.
            LAYOUT_NAVBAR02WITHPAGE -> {
              if ("layout/nav_bar_02_with_page_0" == tag) {
                return NavBar02WithPageBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for nav_bar_02_with_page is invalid. Received: " + tag)
            }
            // Id 122 → (122 - 1) / 50 = 2. Its tag is the layout name plus _0, which gives
            // nav_bar_05_0.
            LAYOUT_NAVBAR05 -> {
              if ("layout/nav_bar_05_0" == tag) {
                return NavBar05BindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for nav_bar_05 is invalid. Received: " + tag)
            }
            // Id 123 → (123 - 1) / 50 = 2. It is mapped from R.layout.password_editor.
            LAYOUT_PASSWORDEDITOR -> {
              if ("layout/password_editor_0" == tag) {
                return PasswordEditorBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for password_editor is invalid. Received: " + tag)
            }
            // Id 124 → block 2. Its tag is a prefix of the tags for ids 125 and 126, so only exact
            // equality selects it.
            LAYOUT_SIDEMENU -> {
              if ("layout/side_menu_0" == tag) {
                return SideMenuBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for side_menu is invalid. Received: " + tag)
            }
            // Id 125 → (125 - 1) / 50 = 2. It is mapped from R.layout.side_menu_bottom_item.
            LAYOUT_SIDEMENUBOTTOMITEM -> {
              if ("layout/side_menu_bottom_item_0" == tag) {
                return SideMenuBottomItemBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for side_menu_bottom_item is invalid. Received: " + tag)
            }
            // Id 126 → (126 - 1) / 50 = 2. It is mapped from R.layout.side_menu_my_account.
            LAYOUT_SIDEMENUMYACCOUNT -> {
              if ("layout/side_menu_my_account_0" == tag) {
                return SideMenuMyAccountBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for side_menu_my_account is invalid. Received: " + tag)
            }
            // Id 127 → (127 - 1) / 50 = 2. Ids 127 and 128 share the surface_list_settings_
            // prefix.
            LAYOUT_SURFACELISTSETTINGSSLIDER -> {
              if ("layout/surface_list_settings_slider_0" == tag) {
                return SurfaceListSettingsSliderBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for surface_list_settings_slider is invalid. Received: " + tag)
            }
            // Id 128 → block 2. It is mapped from R.layout.surface_list_settings_text2_icon.
            LAYOUT_SURFACELISTSETTINGSTEXT2ICON -> {
              if ("layout/surface_list_settings_text2_icon_0" == tag) {
                return SurfaceListSettingsText2IconBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for surface_list_settings_text2_icon is invalid. Received: " + tag)
            }
            // Id 129 is the highest id: (129 - 1) / 50 = 2. It is the last branch of the last
            // block.
            LAYOUT_VIDEOQUALITYITEM -> {
              if ("layout/video_quality_item_0" == tag) {
                return VideoQualityItemBindingImpl(bindingComponent, view)
              }
              throw IllegalArgumentException("The tag for video_quality_item is invalid. Received: " + tag)
            }
            else -> return null
          }
        }
      }
    }
    // Reached when the resource id has no internal id (the lookup gave 0), or when the block
    // number is 3 or more, which none of the ids 1 to 129 produce.
    return null
  }

  /**
   * Variant for layouts whose binding takes several root views. Only internal ids 13 and 99 are
   * handled, so any other id returns null, even one the single-view method accepts.
   */
  public override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>?,
      layoutId: Int): ViewDataBinding? {
    // A null or empty array returns null before any lookup, which keeps views[0] below in range.
    if(views == null || views.size == 0) {
      return null
    }
    // Same dense-id lookup as the single-view method; 0 means the resource id is not in this
    // table.
    var localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array goes to the binding unchecked.
      val tag = views[0].getTag()
      if(tag == null) {
        // As in the single-view method, a known id with an untagged first view throws rather than
        // returning null.
        throw RuntimeException("view must have a tag")
      }
      // With only two candidate ids, a single when without block splitting is enough. It has no
      // else, so any other known id leaves the when and reaches return null.
      when(localizedLayoutId) {
        // Id 13. The whole array goes to the constructor, while the single-view method wraps one
        // view for the same layout.
        LAYOUT_BASESETTINGGROUP -> {
          if ("layout/base_setting_group_0" == tag) {
            return BaseSettingGroupBindingImpl(bindingComponent, views)
          }
          // A first view tagged for any other layout is rejected here, even though that layout may
          // be valid in the single-view method.
          throw IllegalArgumentException("The tag for base_setting_group is invalid. Received: " + tag)
        }
        // Id 99, with the same first-view tag rule as id 13.
        LAYOUT_LAYOUTFIRMWAREVERSIONUPGRADEHINT -> {
          if ("layout/layout_firmware_version_upgrade_hint_0" == tag) {
            return LayoutFirmwareVersionUpgradeHintBindingImpl(bindingComponent, views)
          }
          throw IllegalArgumentException("The tag for layout_firmware_version_upgrade_hint is invalid. Received: " + tag)
        }
      }
    }
    // Returned for unknown resource ids and for known ids other than 13 and 99.
    return null
  }

  /**
   * Maps a tag string back to its R.layout id through InnerLayoutIdLookup; a null or unknown tag
   * gives 0. For example, "layout/fragment_login_0" yields R.layout.fragment_login, while
   * "layout/fragment_login_1" or a bare layout name yields 0.
   */
  public override fun getLayoutId(tag: String?): Int {
    if (tag == null) {
      return 0
    }
    // HashMap.get returns null for a missing key, and the next line turns that into 0. The first
    // access also loads InnerLayoutIdLookup's companion, which runs its init and fills the map.
    val tmpVal = InnerLayoutIdLookup.sKeys.get(tag)
    // 0 is never a valid Android resource id, so it works as the not-found value, the same
    // convention as INTERNAL_LAYOUT_ID_LOOKUP.
    return if (tmpVal == null) 0 else tmpVal
  }

  /**
   * Returns the name of a bindable-property id, or null when InnerBrLookup has no entry. For
   * example, 34 gives "loginViewModel", 0 gives "_all", and 85 or -1 gives null.
   */
  public override fun convertBrIdToString(localId: Int): String? {
    return InnerBrLookup.sKeys.get(localId)
  }

  /**
   * Holds the property-id-to-name table. The private constructor means it is used only through its
   * companion, whose init fills the table once when first loaded.
   */
  class InnerBrLookup private constructor() {
    companion object {
      /**
       * Sized 85 for the 85 entries, ids 0 to 84, so the initial storage already fits them all.
       */
      val sKeys: SparseArray<String> = SparseArray(85)

      /**
       * The puts follow the character order of the names, with uppercase names before _all and
       * lowercase ones after it. Ids rise with that order from 1, except _all, which takes 0, so
       * accountViewModel gets 3 right after the two uppercase names.
       */
      init {
        sKeys.put(1, "FlavorConfig")
        sKeys.put(2, "FocusAdjustmentViewModel")
        // SparseArray keeps its keys sorted, so putting 0 third here does not change lookups by
        // id.
        sKeys.put(0, "_all")
        sKeys.put(3, "accountViewModel")
        sKeys.put(4, "actionEnable")
        sKeys.put(5, "actionText")
        sKeys.put(6, "archiveFileProvider")
        sKeys.put(7, "archiveInfo")
        sKeys.put(8, "archiveViewModel")
        sKeys.put(9, "arrowIcon")
        sKeys.put(10, "buttonText")
        sKeys.put(11, "checked")
        sKeys.put(12, "closeText")
        sKeys.put(13, "collapseController")
        sKeys.put(14, "content")
        sKeys.put(15, "count")
        sKeys.put(16, "desc")
        sKeys.put(17, "detailType")
        sKeys.put(18, "deviceItem")
        sKeys.put(19, "disable")
        sKeys.put(20, "dividerVisible")
        sKeys.put(21, "emptyEventText")
        sKeys.put(22, "emptyText")
        sKeys.put(23, "featureToggle")
        sKeys.put(24, "focusAdjustment")
        sKeys.put(25, "hint")
        sKeys.put(26, "icEmpty")
        sKeys.put(27, "icon")
        sKeys.put(28, "iconDrawable")
        sKeys.put(29, "isLive")
        sKeys.put(30, "layoutActive")
        sKeys.put(31, "layoutIcon")
        sKeys.put(32, "layoutText")
        sKeys.put(33, "liveViewCellControl")
        sKeys.put(34, "loginViewModel")
        sKeys.put(35, "mainViewModel")
        sKeys.put(36, "max")
        sKeys.put(37, "maxLabel")
        sKeys.put(38, "messageDetail")
        sKeys.put(39, "messageRangeControl")
        sKeys.put(40, "messageTab")
        sKeys.put(41, "min")
        sKeys.put(42, "minLabel")
        sKeys.put(43, "none")
        sKeys.put(44, "onDecreaseClick")
        sKeys.put(45, "onIncreaseClick")
        sKeys.put(46, "organizationInfo")
        sKeys.put(47, "outdatedFirmwareManager")
        sKeys.put(48, "playbackViewCellControl")
        sKeys.put(49, "popupState")
        sKeys.put(50, "position")
        sKeys.put(51, "qualityActive")
        sKeys.put(52, "qualityText")
        sKeys.put(53, "ratio")
        sKeys.put(54, "remoteConfig")
        sKeys.put(55, "searchLightViewModel")
        sKeys.put(56, "setupMFAViewModel")
        sKeys.put(57, "showDivider")
        sKeys.put(58, "showPremium")
        sKeys.put(59, "showUpdateFirmwareBar")
        sKeys.put(60, "snoozeViewModel")
        sKeys.put(61, "specVisibility")
        sKeys.put(62, "ssoViewModel")
        sKeys.put(63, "standardControl")
        sKeys.put(64, "subActionText")
        sKeys.put(65, "subActionVisibility")
        sKeys.put(66, "subTitle")
        sKeys.put(67, "subject")
        sKeys.put(68, "tabLayout")
        sKeys.put(69, "text")
        sKeys.put(70, "timelineControl")
        sKeys.put(71, "title")
        sKeys.put(72, "titleText")
        sKeys.put(73, "transposeRatio")
        sKeys.put(74, "userManager")
        sKeys.put(75, "userPolicyAction")
        sKeys.put(76, "userPolicyArgs")
        sKeys.put(77, "userPolicyObject")
        sKeys.put(78, "value")
        sKeys.put(79, "videoQualityItemText1")
        sKeys.put(80, "videoQualityItemText2")
        sKeys.put(81, "videoQualityType1")
        sKeys.put(82, "videoQualityType2")
        sKeys.put(83, "viewCellControl")
        // 84 is the highest id, one less than the initial capacity of 85.
        sKeys.put(84, "viewModel")
      }
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. Each key is the same string the
   * matching getDataBinder branch compares against, so a layout added in one place must be added
   * in the other, or the two directions disagree.
   */
  class InnerLayoutIdLookup private constructor() {
    companion object {
      /**
       * HashMap rounds the requested 129 up to 256 buckets, with a threshold of 192 at the default
       * load factor, so the 129 puts below never trigger a resize.
       */
      val sKeys: HashMap<String, Int> = HashMap(129)

      /**
       * Entries appear in internal-id order, 1 through 129, though HashMap lookups do not depend
       * on order; a repeated key would overwrite the earlier value.
       */
      init {
        // The key is the tag text with its layout/ prefix and _0 suffix, and the value is the
        // R.layout id for the same layout.
        sKeys.put("layout/activity_archive_info_0", com.telvelia.vortex.R.layout.activity_archive_info)
        sKeys.put("layout/activity_base_settings_0", com.telvelia.vortex.R.layout.activity_base_settings)
        sKeys.put("layout/activity_exoplayer_0", com.telvelia.vortex.R.layout.activity_exoplayer)
        sKeys.put("layout/activity_list_0", com.telvelia.vortex.R.layout.activity_list)
        sKeys.put("layout/activity_main_0", com.telvelia.vortex.R.layout.activity_main)
        sKeys.put("layout/activity_message_detail_0", com.telvelia.vortex.R.layout.activity_message_detail)
        sKeys.put("layout/activity_share_archive_0", com.telvelia.vortex.R.layout.activity_share_archive)
        sKeys.put("layout/activity_single_channel_0", com.telvelia.vortex.R.layout.activity_single_channel)
        sKeys.put("layout/activity_streaming_test_0", com.telvelia.vortex.R.layout.activity_streaming_test)
        sKeys.put("layout/app_bar_0", com.telvelia.vortex.R.layout.app_bar)
        sKeys.put("layout/archive_info_item_row_0", com.telvelia.vortex.R.layout.archive_info_item_row)
        sKeys.put("layout/bars_searchbar_modal_0", com.telvelia.vortex.R.layout.bars_searchbar_modal)
        // base_setting_group is one of the two layouts whose bindings take a view array, and it
        // resolves like any other here.
        sKeys.put("layout/base_setting_group_0", com.telvelia.vortex.R.layout.base_setting_group)
        sKeys.put("layout/bottom_navigation_archive_archiving_item_0", com.telvelia.vortex.R.layout.bottom_navigation_archive_archiving_item)
        sKeys.put("layout/bottom_sheet_archive_or_export_0", com.telvelia.vortex.R.layout.bottom_sheet_archive_or_export)
        sKeys.put("layout/change_layout_menu_item_0", com.telvelia.vortex.R.layout.change_layout_menu_item)
        sKeys.put("layout/dialog_date_time_picker_0", com.telvelia.vortex.R.layout.dialog_date_time_picker)
        sKeys.put("layout/duration_picker_0", com.telvelia.vortex.R.layout.duration_picker)
        sKeys.put("layout/edit_text_dialog_0", com.telvelia.vortex.R.layout.edit_text_dialog)
        sKeys.put("layout/fragment_about_0", com.telvelia.vortex.R.layout.fragment_about)
        sKeys.put("layout/fragment_account_0", com.telvelia.vortex.R.layout.fragment_account)
        sKeys.put("layout/fragment_activation_require_0", com.telvelia.vortex.R.layout.fragment_activation_require)
        sKeys.put("layout/fragment_archive_0", com.telvelia.vortex.R.layout.fragment_archive)
        sKeys.put("layout/fragment_archive_devicefiles_0", com.telvelia.vortex.R.layout.fragment_archive_devicefiles)
        sKeys.put("layout/fragment_archive_file_list_0", com.telvelia.vortex.R.layout.fragment_archive_file_list)
        sKeys.put("layout/fragment_archiving_files_0", com.telvelia.vortex.R.layout.fragment_archiving_files)
        sKeys.put("layout/fragment_camera_setting_0", com.telvelia.vortex.R.layout.fragment_camera_setting)
        sKeys.put("layout/fragment_category_picker_0", com.telvelia.vortex.R.layout.fragment_category_picker)
        sKeys.put("layout/fragment_compose_0", com.telvelia.vortex.R.layout.fragment_compose)
        sKeys.put("layout/fragment_congratulation_0", com.telvelia.vortex.R.layout.fragment_congratulation)
        sKeys.put("layout/fragment_create_organization_0", com.telvelia.vortex.R.layout.fragment_create_organization)
        sKeys.put("layout/fragment_data_display_0", com.telvelia.vortex.R.layout.fragment_data_display)
        sKeys.put("layout/fragment_data_search_0", com.telvelia.vortex.R.layout.fragment_data_search)
        sKeys.put("layout/fragment_deep_search_0", com.telvelia.vortex.R.layout.fragment_deep_search)
        sKeys.put("layout/fragment_deep_search_attribute_search_0", com.telvelia.vortex.R.layout.fragment_deep_search_attribute_search)
        sKeys.put("layout/fragment_deep_search_attribute_select_0", com.telvelia.vortex.R.layout.fragment_deep_search_attribute_select)
        sKeys.put("layout/fragment_deep_search_detail_0", com.telvelia.vortex.R.layout.fragment_deep_search_detail)
        sKeys.put("layout/fragment_edit_camera_name_0", com.telvelia.vortex.R.layout.fragment_edit_camera_name)
        sKeys.put("layout/fragment_edit_user_name_0", com.telvelia.vortex.R.layout.fragment_edit_user_name)
        sKeys.put("layout/fragment_enter_device_id_0", com.telvelia.vortex.R.layout.fragment_enter_device_id)
        sKeys.put("layout/fragment_feedback_success_0", com.telvelia.vortex.R.layout.fragment_feedback_success)
        sKeys.put("layout/fragment_find_device_id_0", com.telvelia.vortex.R.layout.fragment_find_device_id)
        sKeys.put("layout/fragment_find_qr_code_0", com.telvelia.vortex.R.layout.fragment_find_qr_code)
        sKeys.put("layout/fragment_firmware_version_0", com.telvelia.vortex.R.layout.fragment_firmware_version)
        sKeys.put("layout/fragment_focus_adjustment_0", com.telvelia.vortex.R.layout.fragment_focus_adjustment)
        sKeys.put("layout/fragment_force_set_password_0", com.telvelia.vortex.R.layout.fragment_force_set_password)
        sKeys.put("layout/fragment_force_update_firmware_0", com.telvelia.vortex.R.layout.fragment_force_update_firmware)
        sKeys.put("layout/fragment_live_0", com.telvelia.vortex.R.layout.fragment_live)
        sKeys.put("layout/fragment_live_view_0", com.telvelia.vortex.R.layout.fragment_live_view)
        sKeys.put("layout/fragment_live_view_page_0", com.telvelia.vortex.R.layout.fragment_live_view_page)
        sKeys.put("layout/fragment_login_0", com.telvelia.vortex.R.layout.fragment_login)
        sKeys.put("layout/fragment_login_lock_0", com.telvelia.vortex.R.layout.fragment_login_lock)
        sKeys.put("layout/fragment_login_sso_0", com.telvelia.vortex.R.layout.fragment_login_sso)
        sKeys.put("layout/fragment_mesaage_compose_0", com.telvelia.vortex.R.layout.fragment_mesaage_compose)
        sKeys.put("layout/fragment_message_center_0", com.telvelia.vortex.R.layout.fragment_message_center)
        sKeys.put("layout/fragment_message_detail_0", com.telvelia.vortex.R.layout.fragment_message_detail)
        sKeys.put("layout/fragment_message_event_resolved_0", com.telvelia.vortex.R.layout.fragment_message_event_resolved)
        sKeys.put("layout/fragment_message_page_0", com.telvelia.vortex.R.layout.fragment_message_page)
        sKeys.put("layout/fragment_message_report_0", com.telvelia.vortex.R.layout.fragment_message_report)
        sKeys.put("layout/fragment_multi_channel_0", com.telvelia.vortex.R.layout.fragment_multi_channel)
        sKeys.put("layout/fragment_new_to_vortex_0", com.telvelia.vortex.R.layout.fragment_new_to_vortex)
        sKeys.put("layout/fragment_organization_info_0", com.telvelia.vortex.R.layout.fragment_organization_info)
        sKeys.put("layout/fragment_orientation_0", com.telvelia.vortex.R.layout.fragment_orientation)
        sKeys.put("layout/fragment_playback_0", com.telvelia.vortex.R.layout.fragment_playback)
        sKeys.put("layout/fragment_playback_filename_0", com.telvelia.vortex.R.layout.fragment_playback_filename)
        sKeys.put("layout/fragment_playback_range_picker_0", com.telvelia.vortex.R.layout.fragment_playback_range_picker)
        sKeys.put("layout/fragment_power_line_0", com.telvelia.vortex.R.layout.fragment_power_line)
        sKeys.put("layout/fragment_profile_detail_0", com.telvelia.vortex.R.layout.fragment_profile_detail)
        sKeys.put("layout/fragment_profile_detail_info_0", com.telvelia.vortex.R.layout.fragment_profile_detail_info)
        sKeys.put("layout/fragment_profile_list_0", com.telvelia.vortex.R.layout.fragment_profile_list)
        sKeys.put("layout/fragment_profile_search_filter_0", com.telvelia.vortex.R.layout.fragment_profile_search_filter)
        sKeys.put("layout/fragment_ready_to_started_0", com.telvelia.vortex.R.layout.fragment_ready_to_started)
        sKeys.put("layout/fragment_reboot_camera_0", com.telvelia.vortex.R.layout.fragment_reboot_camera)
        sKeys.put("layout/fragment_restore_camera_0", com.telvelia.vortex.R.layout.fragment_restore_camera)
        sKeys.put("layout/fragment_scan_qr_code_0", com.telvelia.vortex.R.layout.fragment_scan_qr_code)
        sKeys.put("layout/fragment_scene_0", com.telvelia.vortex.R.layout.fragment_scene)
        sKeys.put("layout/fragment_search_light_0", com.telvelia.vortex.R.layout.fragment_search_light)
        sKeys.put("layout/fragment_search_message_0", com.telvelia.vortex.R.layout.fragment_search_message)
        sKeys.put("layout/fragment_select_region_0", com.telvelia.vortex.R.layout.fragment_select_region)
        sKeys.put("layout/fragment_send_activation_fail_0", com.telvelia.vortex.R.layout.fragment_send_activation_fail)
        sKeys.put("layout/fragment_send_activation_success_0", com.telvelia.vortex.R.layout.fragment_send_activation_success)
        sKeys.put("layout/fragment_setup_mfa_0", com.telvelia.vortex.R.layout.fragment_setup_mfa)
        sKeys.put("layout/fragment_signin_modal_0", com.telvelia.vortex.R.layout.fragment_signin_modal)
        sKeys.put("layout/fragment_view_0", com.telvelia.vortex.R.layout.fragment_view)
        sKeys.put("layout/grid_device_item_0", com.telvelia.vortex.R.layout.grid_device_item)
        sKeys.put("layout/group_item_0", com.telvelia.vortex.R.layout.group_item)
        sKeys.put("layout/info_area_0", com.telvelia.vortex.R.layout.info_area)
        sKeys.put("layout/inputbox_outline_text_focus_clear_0", com.telvelia.vortex.R.layout.inputbox_outline_text_focus_clear)
        sKeys.put("layout/inputbox_outline_text_focus_clear_create_organization_0", com.telvelia.vortex.R.layout.inputbox_outline_text_focus_clear_create_organization)
        sKeys.put("layout/item_fisheye_mode_0", com.telvelia.vortex.R.layout.item_fisheye_mode)
        sKeys.put("layout/layout_archive_popup_0", com.telvelia.vortex.R.layout.layout_archive_popup)
        sKeys.put("layout/layout_archiving_files_failed_popup_0", com.telvelia.vortex.R.layout.layout_archiving_files_failed_popup)
        sKeys.put("layout/layout_archiving_files_waiting_popup_0", com.telvelia.vortex.R.layout.layout_archiving_files_waiting_popup)
        sKeys.put("layout/layout_camera_popup_0", com.telvelia.vortex.R.layout.layout_camera_popup)
        sKeys.put("layout/layout_collapsing_toolbar_0", com.telvelia.vortex.R.layout.layout_collapsing_toolbar)
        sKeys.put("layout/layout_create_new_group_0", com.telvelia.vortex.R.layout.layout_create_new_group)
        sKeys.put("layout/layout_door_status_0", com.telvelia.vortex.R.layout.layout_door_status)
        sKeys.put("layout/layout_feedback_popup_0", com.telvelia.vortex.R.layout.layout_feedback_popup)
        // The second view-array layout; getLayoutId treats it the same as single-view layouts.
        sKeys.put("layout/layout_firmware_version_upgrade_hint_0", com.telvelia.vortex.R.layout.layout_firmware_version_upgrade_hint)
        sKeys.put("layout/layout_fisheye_control_0", com.telvelia.vortex.R.layout.layout_fisheye_control)
        sKeys.put("layout/layout_link_copied_0", com.telvelia.vortex.R.layout.layout_link_copied)
        sKeys.put("layout/layout_orientation_button_0", com.telvelia.vortex.R.layout.layout_orientation_button)
        sKeys.put("layout/layout_playback_speed_popup_0", com.telvelia.vortex.R.layout.layout_playback_speed_popup)
        sKeys.put("layout/layout_ptz_control_0", com.telvelia.vortex.R.layout.layout_ptz_control)
        sKeys.put("layout/layout_ptz_control_fullscreen_0", com.telvelia.vortex.R.layout.layout_ptz_control_fullscreen)
        sKeys.put("layout/layout_remote_control_0", com.telvelia.vortex.R.layout.layout_remote_control)
        sKeys.put("layout/layout_remote_control_key_0", com.telvelia.vortex.R.layout.layout_remote_control_key)
        sKeys.put("layout/layout_single_channel_more_popup_0", com.telvelia.vortex.R.layout.layout_single_channel_more_popup)
        sKeys.put("layout/layout_single_channel_snapshot_hint_0", com.telvelia.vortex.R.layout.layout_single_channel_snapshot_hint)
        sKeys.put("layout/layout_standard_control_0", com.telvelia.vortex.R.layout.layout_standard_control)
        sKeys.put("layout/layout_standard_control_fullscreen_0", com.telvelia.vortex.R.layout.layout_standard_control_fullscreen)
        sKeys.put("layout/layout_standard_control_title_0", com.telvelia.vortex.R.layout.layout_standard_control_title)
        sKeys.put("layout/layout_timeline_control_0", com.telvelia.vortex.R.layout.layout_timeline_control)
        sKeys.put("layout/layout_timeline_control_fullscreen_0", com.telvelia.vortex.R.layout.layout_timeline_control_fullscreen)
        sKeys.put("layout/layout_timeline_info_popup_0", com.telvelia.vortex.R.layout.layout_timeline_info_popup)
        sKeys.put("layout/layout_upgrade_button_0", com.telvelia.vortex.R.layout.layout_upgrade_button)
        sKeys.put("layout/layout_video_quality_popup_0", com.telvelia.vortex.R.layout.layout_video_quality_popup)
        sKeys.put("layout/layout_view_cell_0", com.telvelia.vortex.R.layout.layout_view_cell)
        sKeys.put("layout/list_device_item_0", com.telvelia.vortex.R.layout.list_device_item)
        sKeys.put("layout/mfa_code_editor_0", com.telvelia.vortex.R.layout.mfa_code_editor)
        sKeys.put("layout/nav_bar_02_with_page_0", com.telvelia.vortex.R.layout.nav_bar_02_with_page)
        sKeys.put("layout/nav_bar_05_0", com.telvelia.vortex.R.layout.nav_bar_05)
        sKeys.put("layout/password_editor_0", com.telvelia.vortex.R.layout.password_editor)
        sKeys.put("layout/side_menu_0", com.telvelia.vortex.R.layout.side_menu)
        sKeys.put("layout/side_menu_bottom_item_0", com.telvelia.vortex.R.layout.side_menu_bottom_item)
        sKeys.put("layout/side_menu_my_account_0", com.telvelia.vortex.R.layout.side_menu_my_account)
        sKeys.put("layout/surface_list_settings_slider_0", com.telvelia.vortex.R.layout.surface_list_settings_slider)
        sKeys.put("layout/surface_list_settings_text2_icon_0", com.telvelia.vortex.R.layout.surface_list_settings_text2_icon)
        // Last of the 129 entries, matching internal id 129 in INTERNAL_LAYOUT_ID_LOOKUP.
        sKeys.put("layout/video_quality_item_0", com.telvelia.vortex.R.layout.video_quality_item)
      }
    }
  }

  /**
   * Holds the dense internal ids and the resource-id lookup. The ids are const, so each use in
   * getDataBinder takes its value directly, and changing a value can move it into another block
   * without any change to its branch.
   */
  companion object {
    /**
     * Internal ids start at 1 so that 0, SparseIntArray's value for a missing key, can mean "not
     * found".
     */
    private const val LAYOUT_ACTIVITYARCHIVEINFO: Int = 1

    private const val LAYOUT_ACTIVITYBASESETTINGS: Int = 2

    private const val LAYOUT_ACTIVITYEXOPLAYER: Int = 3

    private const val LAYOUT_ACTIVITYLIST: Int = 4

    private const val LAYOUT_ACTIVITYMAIN: Int = 5

    private const val LAYOUT_ACTIVITYMESSAGEDETAIL: Int = 6

    private const val LAYOUT_ACTIVITYSHAREARCHIVE: Int = 7

    private const val LAYOUT_ACTIVITYSINGLECHANNEL: Int = 8

    private const val LAYOUT_ACTIVITYSTREAMINGTEST: Int = 9

    private const val LAYOUT_APPBAR: Int = 10

    private const val LAYOUT_ARCHIVEINFOITEMROW: Int = 11

    private const val LAYOUT_BARSSEARCHBARMODAL: Int = 12

    /**
     * 13 is one of the two ids also handled by the multi-view getDataBinder.
     */
    private const val LAYOUT_BASESETTINGGROUP: Int = 13

    private const val LAYOUT_BOTTOMNAVIGATIONARCHIVEARCHIVINGITEM: Int = 14

    private const val LAYOUT_BOTTOMSHEETARCHIVEOREXPORT: Int = 15

    private const val LAYOUT_CHANGELAYOUTMENUITEM: Int = 16

    private const val LAYOUT_DIALOGDATETIMEPICKER: Int = 17

    private const val LAYOUT_DURATIONPICKER: Int = 18

    private const val LAYOUT_EDITTEXTDIALOG: Int = 19

    private const val LAYOUT_FRAGMENTABOUT: Int = 20

    private const val LAYOUT_FRAGMENTACCOUNT: Int = 21

    private const val LAYOUT_FRAGMENTACTIVATIONREQUIRE: Int = 22

    private const val LAYOUT_FRAGMENTARCHIVE: Int = 23

    private const val LAYOUT_FRAGMENTARCHIVEDEVICEFILES: Int = 24

    private const val LAYOUT_FRAGMENTARCHIVEFILELIST: Int = 25

    private const val LAYOUT_FRAGMENTARCHIVINGFILES: Int = 26

    private const val LAYOUT_FRAGMENTCAMERASETTING: Int = 27

    private const val LAYOUT_FRAGMENTCATEGORYPICKER: Int = 28

    private const val LAYOUT_FRAGMENTCOMPOSE: Int = 29

    private const val LAYOUT_FRAGMENTCONGRATULATION: Int = 30

    private const val LAYOUT_FRAGMENTCREATEORGANIZATION: Int = 31

    private const val LAYOUT_FRAGMENTDATADISPLAY: Int = 32

    private const val LAYOUT_FRAGMENTDATASEARCH: Int = 33

    private const val LAYOUT_FRAGMENTDEEPSEARCH: Int = 34

    private const val LAYOUT_FRAGMENTDEEPSEARCHATTRIBUTESEARCH: Int = 35

    private const val LAYOUT_FRAGMENTDEEPSEARCHATTRIBUTESELECT: Int = 36

    private const val LAYOUT_FRAGMENTDEEPSEARCHDETAIL: Int = 37

    private const val LAYOUT_FRAGMENTEDITCAMERANAME: Int = 38

    private const val LAYOUT_FRAGMENTEDITUSERNAME: Int = 39

    private const val LAYOUT_FRAGMENTENTERDEVICEID: Int = 40

    private const val LAYOUT_FRAGMENTFEEDBACKSUCCESS: Int = 41

    private const val LAYOUT_FRAGMENTFINDDEVICEID: Int = 42

    private const val LAYOUT_FRAGMENTFINDQRCODE: Int = 43

    private const val LAYOUT_FRAGMENTFIRMWAREVERSION: Int = 44

    private const val LAYOUT_FRAGMENTFOCUSADJUSTMENT: Int = 45

    private const val LAYOUT_FRAGMENTFORCESETPASSWORD: Int = 46

    private const val LAYOUT_FRAGMENTFORCEUPDATEFIRMWARE: Int = 47

    private const val LAYOUT_FRAGMENTLIVE: Int = 48

    private const val LAYOUT_FRAGMENTLIVEVIEW: Int = 49

    /**
     * 50 is the last id of block 0: (50 - 1) / 50 = 0.
     */
    private const val LAYOUT_FRAGMENTLIVEVIEWPAGE: Int = 50

    /**
     * 51 opens block 1: (51 - 1) / 50 = 1.
     */
    private const val LAYOUT_FRAGMENTLOGIN: Int = 51

    private const val LAYOUT_FRAGMENTLOGINLOCK: Int = 52

    private const val LAYOUT_FRAGMENTLOGINSSO: Int = 53

    private const val LAYOUT_FRAGMENTMESAAGECOMPOSE: Int = 54

    private const val LAYOUT_FRAGMENTMESSAGECENTER: Int = 55

    private const val LAYOUT_FRAGMENTMESSAGEDETAIL: Int = 56

    private const val LAYOUT_FRAGMENTMESSAGEEVENTRESOLVED: Int = 57

    private const val LAYOUT_FRAGMENTMESSAGEPAGE: Int = 58

    private const val LAYOUT_FRAGMENTMESSAGEREPORT: Int = 59

    private const val LAYOUT_FRAGMENTMULTICHANNEL: Int = 60

    private const val LAYOUT_FRAGMENTNEWTOVORTEX: Int = 61

    private const val LAYOUT_FRAGMENTORGANIZATIONINFO: Int = 62

    private const val LAYOUT_FRAGMENTORIENTATION: Int = 63

    private const val LAYOUT_FRAGMENTPLAYBACK: Int = 64

    private const val LAYOUT_FRAGMENTPLAYBACKFILENAME: Int = 65

    private const val LAYOUT_FRAGMENTPLAYBACKRANGEPICKER: Int = 66

    private const val LAYOUT_FRAGMENTPOWERLINE: Int = 67

    private const val LAYOUT_FRAGMENTPROFILEDETAIL: Int = 68

    private const val LAYOUT_FRAGMENTPROFILEDETAILINFO: Int = 69

    private const val LAYOUT_FRAGMENTPROFILELIST: Int = 70

    private const val LAYOUT_FRAGMENTPROFILESEARCHFILTER: Int = 71

    private const val LAYOUT_FRAGMENTREADYTOSTARTED: Int = 72

    private const val LAYOUT_FRAGMENTREBOOTCAMERA: Int = 73

    private const val LAYOUT_FRAGMENTRESTORECAMERA: Int = 74

    private const val LAYOUT_FRAGMENTSCANQRCODE: Int = 75

    private const val LAYOUT_FRAGMENTSCENE: Int = 76

    private const val LAYOUT_FRAGMENTSEARCHLIGHT: Int = 77

    private const val LAYOUT_FRAGMENTSEARCHMESSAGE: Int = 78

    private const val LAYOUT_FRAGMENTSELECTREGION: Int = 79

    private const val LAYOUT_FRAGMENTSENDACTIVATIONFAIL: Int = 80

    private const val LAYOUT_FRAGMENTSENDACTIVATIONSUCCESS: Int = 81

    private const val LAYOUT_FRAGMENTSETUPMFA: Int = 82

    private const val LAYOUT_FRAGMENTSIGNINMODAL: Int = 83

    private const val LAYOUT_FRAGMENTVIEW: Int = 84

    private const val LAYOUT_GRIDDEVICEITEM: Int = 85

    private const val LAYOUT_GROUPITEM: Int = 86

    private const val LAYOUT_INFOAREA: Int = 87

    private const val LAYOUT_INPUTBOXOUTLINETEXTFOCUSCLEAR: Int = 88

    private const val LAYOUT_INPUTBOXOUTLINETEXTFOCUSCLEARCREATEORGANIZATION: Int = 89

    private const val LAYOUT_ITEMFISHEYEMODE: Int = 90

    private const val LAYOUT_LAYOUTARCHIVEPOPUP: Int = 91

    private const val LAYOUT_LAYOUTARCHIVINGFILESFAILEDPOPUP: Int = 92

    private const val LAYOUT_LAYOUTARCHIVINGFILESWAITINGPOPUP: Int = 93

    private const val LAYOUT_LAYOUTCAMERAPOPUP: Int = 94

    private const val LAYOUT_LAYOUTCOLLAPSINGTOOLBAR: Int = 95

    private const val LAYOUT_LAYOUTCREATENEWGROUP: Int = 96

    private const val LAYOUT_LAYOUTDOORSTATUS: Int = 97

    private const val LAYOUT_LAYOUTFEEDBACKPOPUP: Int = 98

    /**
     * 99 is the other id handled by the multi-view getDataBinder.
     */
    private const val LAYOUT_LAYOUTFIRMWAREVERSIONUPGRADEHINT: Int = 99

    /**
     * 100 is the last id of block 1: (100 - 1) / 50 = 1.
     */
    private const val LAYOUT_LAYOUTFISHEYECONTROL: Int = 100

    /**
     * 101 opens block 2: (101 - 1) / 50 = 2.
     */
    private const val LAYOUT_LAYOUTLINKCOPIED: Int = 101

    private const val LAYOUT_LAYOUTORIENTATIONBUTTON: Int = 102

    private const val LAYOUT_LAYOUTPLAYBACKSPEEDPOPUP: Int = 103

    private const val LAYOUT_LAYOUTPTZCONTROL: Int = 104

    private const val LAYOUT_LAYOUTPTZCONTROLFULLSCREEN: Int = 105

    private const val LAYOUT_LAYOUTREMOTECONTROL: Int = 106

    private const val LAYOUT_LAYOUTREMOTECONTROLKEY: Int = 107

    private const val LAYOUT_LAYOUTSINGLECHANNELMOREPOPUP: Int = 108

    private const val LAYOUT_LAYOUTSINGLECHANNELSNAPSHOTHINT: Int = 109

    private const val LAYOUT_LAYOUTSTANDARDCONTROL: Int = 110

    private const val LAYOUT_LAYOUTSTANDARDCONTROLFULLSCREEN: Int = 111

    private const val LAYOUT_LAYOUTSTANDARDCONTROLTITLE: Int = 112

    private const val LAYOUT_LAYOUTTIMELINECONTROL: Int = 113

    private const val LAYOUT_LAYOUTTIMELINECONTROLFULLSCREEN: Int = 114

    private const val LAYOUT_LAYOUTTIMELINEINFOPOPUP: Int = 115

    private const val LAYOUT_LAYOUTUPGRADEBUTTON: Int = 116

    private const val LAYOUT_LAYOUTVIDEOQUALITYPOPUP: Int = 117

    private const val LAYOUT_LAYOUTVIEWCELL: Int = 118

    private const val LAYOUT_LISTDEVICEITEM: Int = 119

    private const val LAYOUT_MFACODEEDITOR: Int = 120

    private const val LAYOUT_NAVBAR02WITHPAGE: Int = 121

    private const val LAYOUT_NAVBAR05: Int = 122

    private const val LAYOUT_PASSWORDEDITOR: Int = 123

    private const val LAYOUT_SIDEMENU: Int = 124

    private const val LAYOUT_SIDEMENUBOTTOMITEM: Int = 125

    private const val LAYOUT_SIDEMENUMYACCOUNT: Int = 126

    private const val LAYOUT_SURFACELISTSETTINGSSLIDER: Int = 127

    private const val LAYOUT_SURFACELISTSETTINGSTEXT2ICON: Int = 128

    /**
     * 129 is the highest id. The initial sizes of 129 for INTERNAL_LAYOUT_ID_LOOKUP and
     * InnerLayoutIdLookup match it, and both collections grow if more entries are put.
     */
    private const val LAYOUT_VIDEOQUALITYITEM: Int = 129

    /**
     * Keys are R.layout resource ids and values are the dense ids above. It is sized 129 for the
     * 129 puts below.
     */
    private val INTERNAL_LAYOUT_ID_LOOKUP: SparseIntArray = SparseIntArray(129)

    /**
     * Kotlin runs property initializers and init blocks in text order, so this block must follow
     * the INTERNAL_LAYOUT_ID_LOOKUP declaration; above it, put would be called on a field not yet
     * assigned. Each resource id must appear once, since a second put for the same key overwrites
     * the first.
     */
    init {
      // R.layout.activity_archive_info → 1, so getDataBinder reaches the first branch of block 0
      // for that layout.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_archive_info, LAYOUT_ACTIVITYARCHIVEINFO)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_base_settings, LAYOUT_ACTIVITYBASESETTINGS)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_exoplayer, LAYOUT_ACTIVITYEXOPLAYER)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_list, LAYOUT_ACTIVITYLIST)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_share_archive, LAYOUT_ACTIVITYSHAREARCHIVE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_single_channel, LAYOUT_ACTIVITYSINGLECHANNEL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.activity_streaming_test, LAYOUT_ACTIVITYSTREAMINGTEST)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.app_bar, LAYOUT_APPBAR)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.archive_info_item_row, LAYOUT_ARCHIVEINFOITEMROW)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.bars_searchbar_modal, LAYOUT_BARSSEARCHBARMODAL)
      // R.layout.base_setting_group → 13, the id that both getDataBinder overloads accept.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.base_setting_group, LAYOUT_BASESETTINGGROUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.bottom_navigation_archive_archiving_item, LAYOUT_BOTTOMNAVIGATIONARCHIVEARCHIVINGITEM)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.bottom_sheet_archive_or_export, LAYOUT_BOTTOMSHEETARCHIVEOREXPORT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.change_layout_menu_item, LAYOUT_CHANGELAYOUTMENUITEM)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.duration_picker, LAYOUT_DURATIONPICKER)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.edit_text_dialog, LAYOUT_EDITTEXTDIALOG)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_activation_require, LAYOUT_FRAGMENTACTIVATIONREQUIRE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_archive, LAYOUT_FRAGMENTARCHIVE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_archive_devicefiles, LAYOUT_FRAGMENTARCHIVEDEVICEFILES)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_archive_file_list, LAYOUT_FRAGMENTARCHIVEFILELIST)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_archiving_files, LAYOUT_FRAGMENTARCHIVINGFILES)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_camera_setting, LAYOUT_FRAGMENTCAMERASETTING)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_category_picker, LAYOUT_FRAGMENTCATEGORYPICKER)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_compose, LAYOUT_FRAGMENTCOMPOSE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_congratulation, LAYOUT_FRAGMENTCONGRATULATION)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_create_organization, LAYOUT_FRAGMENTCREATEORGANIZATION)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_data_display, LAYOUT_FRAGMENTDATADISPLAY)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_data_search, LAYOUT_FRAGMENTDATASEARCH)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_deep_search, LAYOUT_FRAGMENTDEEPSEARCH)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_deep_search_attribute_search, LAYOUT_FRAGMENTDEEPSEARCHATTRIBUTESEARCH)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_deep_search_attribute_select, LAYOUT_FRAGMENTDEEPSEARCHATTRIBUTESELECT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_deep_search_detail, LAYOUT_FRAGMENTDEEPSEARCHDETAIL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_edit_camera_name, LAYOUT_FRAGMENTEDITCAMERANAME)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_edit_user_name, LAYOUT_FRAGMENTEDITUSERNAME)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_enter_device_id, LAYOUT_FRAGMENTENTERDEVICEID)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_feedback_success, LAYOUT_FRAGMENTFEEDBACKSUCCESS)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_find_device_id, LAYOUT_FRAGMENTFINDDEVICEID)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_find_qr_code, LAYOUT_FRAGMENTFINDQRCODE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_firmware_version, LAYOUT_FRAGMENTFIRMWAREVERSION)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_focus_adjustment, LAYOUT_FRAGMENTFOCUSADJUSTMENT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_force_set_password, LAYOUT_FRAGMENTFORCESETPASSWORD)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_force_update_firmware, LAYOUT_FRAGMENTFORCEUPDATEFIRMWARE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_live_view, LAYOUT_FRAGMENTLIVEVIEW)
      // R.layout.fragment_live_view_page → 50, the last id routed to block 0.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_live_view_page, LAYOUT_FRAGMENTLIVEVIEWPAGE)
      // R.layout.fragment_login → 51, the first id routed to block 1.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_login_lock, LAYOUT_FRAGMENTLOGINLOCK)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_login_sso, LAYOUT_FRAGMENTLOGINSSO)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_mesaage_compose, LAYOUT_FRAGMENTMESAAGECOMPOSE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_message_detail, LAYOUT_FRAGMENTMESSAGEDETAIL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_message_event_resolved, LAYOUT_FRAGMENTMESSAGEEVENTRESOLVED)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_message_page, LAYOUT_FRAGMENTMESSAGEPAGE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_message_report, LAYOUT_FRAGMENTMESSAGEREPORT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_multi_channel, LAYOUT_FRAGMENTMULTICHANNEL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_new_to_vortex, LAYOUT_FRAGMENTNEWTOVORTEX)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_organization_info, LAYOUT_FRAGMENTORGANIZATIONINFO)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_orientation, LAYOUT_FRAGMENTORIENTATION)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_playback, LAYOUT_FRAGMENTPLAYBACK)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_playback_filename, LAYOUT_FRAGMENTPLAYBACKFILENAME)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_playback_range_picker, LAYOUT_FRAGMENTPLAYBACKRANGEPICKER)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_power_line, LAYOUT_FRAGMENTPOWERLINE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_profile_detail_info, LAYOUT_FRAGMENTPROFILEDETAILINFO)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_profile_list, LAYOUT_FRAGMENTPROFILELIST)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_profile_search_filter, LAYOUT_FRAGMENTPROFILESEARCHFILTER)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_ready_to_started, LAYOUT_FRAGMENTREADYTOSTARTED)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_reboot_camera, LAYOUT_FRAGMENTREBOOTCAMERA)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_restore_camera, LAYOUT_FRAGMENTRESTORECAMERA)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_scan_qr_code, LAYOUT_FRAGMENTSCANQRCODE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_scene, LAYOUT_FRAGMENTSCENE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_search_light, LAYOUT_FRAGMENTSEARCHLIGHT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_search_message, LAYOUT_FRAGMENTSEARCHMESSAGE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_select_region, LAYOUT_FRAGMENTSELECTREGION)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_send_activation_fail, LAYOUT_FRAGMENTSENDACTIVATIONFAIL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_send_activation_success, LAYOUT_FRAGMENTSENDACTIVATIONSUCCESS)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_setup_mfa, LAYOUT_FRAGMENTSETUPMFA)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_signin_modal, LAYOUT_FRAGMENTSIGNINMODAL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.fragment_view, LAYOUT_FRAGMENTVIEW)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.grid_device_item, LAYOUT_GRIDDEVICEITEM)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.group_item, LAYOUT_GROUPITEM)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.info_area, LAYOUT_INFOAREA)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.inputbox_outline_text_focus_clear, LAYOUT_INPUTBOXOUTLINETEXTFOCUSCLEAR)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.inputbox_outline_text_focus_clear_create_organization, LAYOUT_INPUTBOXOUTLINETEXTFOCUSCLEARCREATEORGANIZATION)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.item_fisheye_mode, LAYOUT_ITEMFISHEYEMODE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_archive_popup, LAYOUT_LAYOUTARCHIVEPOPUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_archiving_files_failed_popup, LAYOUT_LAYOUTARCHIVINGFILESFAILEDPOPUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_archiving_files_waiting_popup, LAYOUT_LAYOUTARCHIVINGFILESWAITINGPOPUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_camera_popup, LAYOUT_LAYOUTCAMERAPOPUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_collapsing_toolbar, LAYOUT_LAYOUTCOLLAPSINGTOOLBAR)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_create_new_group, LAYOUT_LAYOUTCREATENEWGROUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_door_status, LAYOUT_LAYOUTDOORSTATUS)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_feedback_popup, LAYOUT_LAYOUTFEEDBACKPOPUP)
      // R.layout.layout_firmware_version_upgrade_hint → 99, the second id accepted by the array
      // overload.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_firmware_version_upgrade_hint, LAYOUT_LAYOUTFIRMWAREVERSIONUPGRADEHINT)
      // R.layout.layout_fisheye_control → 100, the last id routed to block 1.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_fisheye_control, LAYOUT_LAYOUTFISHEYECONTROL)
      // R.layout.layout_link_copied → 101, the first id routed to block 2.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_link_copied, LAYOUT_LAYOUTLINKCOPIED)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_orientation_button, LAYOUT_LAYOUTORIENTATIONBUTTON)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_playback_speed_popup, LAYOUT_LAYOUTPLAYBACKSPEEDPOPUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_ptz_control, LAYOUT_LAYOUTPTZCONTROL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_ptz_control_fullscreen, LAYOUT_LAYOUTPTZCONTROLFULLSCREEN)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_remote_control, LAYOUT_LAYOUTREMOTECONTROL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_remote_control_key, LAYOUT_LAYOUTREMOTECONTROLKEY)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_single_channel_more_popup, LAYOUT_LAYOUTSINGLECHANNELMOREPOPUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_single_channel_snapshot_hint, LAYOUT_LAYOUTSINGLECHANNELSNAPSHOTHINT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_standard_control, LAYOUT_LAYOUTSTANDARDCONTROL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_standard_control_fullscreen, LAYOUT_LAYOUTSTANDARDCONTROLFULLSCREEN)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_standard_control_title, LAYOUT_LAYOUTSTANDARDCONTROLTITLE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_timeline_control, LAYOUT_LAYOUTTIMELINECONTROL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_timeline_control_fullscreen, LAYOUT_LAYOUTTIMELINECONTROLFULLSCREEN)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_timeline_info_popup, LAYOUT_LAYOUTTIMELINEINFOPOPUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_upgrade_button, LAYOUT_LAYOUTUPGRADEBUTTON)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_video_quality_popup, LAYOUT_LAYOUTVIDEOQUALITYPOPUP)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.layout_view_cell, LAYOUT_LAYOUTVIEWCELL)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.list_device_item, LAYOUT_LISTDEVICEITEM)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.mfa_code_editor, LAYOUT_MFACODEEDITOR)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.nav_bar_02_with_page, LAYOUT_NAVBAR02WITHPAGE)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.nav_bar_05, LAYOUT_NAVBAR05)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.password_editor, LAYOUT_PASSWORDEDITOR)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.side_menu, LAYOUT_SIDEMENU)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.side_menu_bottom_item, LAYOUT_SIDEMENUBOTTOMITEM)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.side_menu_my_account, LAYOUT_SIDEMENUMYACCOUNT)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.surface_list_settings_slider, LAYOUT_SURFACELISTSETTINGSSLIDER)
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.surface_list_settings_text2_icon, LAYOUT_SURFACELISTSETTINGSTEXT2ICON)
      // R.layout.video_quality_item → 129, the last entry. A resource id missing from this table
      // makes getDataBinder return null for its layout.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.telvelia.vortex.R.layout.video_quality_item, LAYOUT_VIDEOQUALITYITEM)
    }
  }
}
