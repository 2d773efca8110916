/*
 * Maps Android layout resource ids to the data binding classes that wrap views inflated from those
 * layouts. A static SparseIntArray turns each R.layout id into a dense local id from 1 to 209.
 * getDataBinder uses the local id to pick one of five creation methods, each covering a block of
 * at most 50 ids. Every creation method checks that the root view's tag is exactly the string
 * expected for that layout before constructing the binding, and throws if it is not. Layout ids
 * missing from the table give null, and collectDependencies names two more mappers that can handle
 * layouts this class does not list.
 */
package com.privalio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.binding.AboutYourBikeBinding;
import com.privalio.binding.VehicleCardsBinding;
import com.privalio.binding.AccountActionsBindingImpl;
import com.privalio.binding.ActionButtonsBinding;
import com.privalio.binding.FragmentActivityCenterBindingImpl;
import com.privalio.binding.ActivityItemBinding;
import com.privalio.binding.AllSetBinding;
import com.privalio.binding.ApiErrorBinding;
import com.privalio.binding.LayoutInsuredCardBindingImpl;
import com.privalio.binding.LayoutInsuredIsCancelledCardBindingImpl;
import com.privalio.binding.AssistanceBinding;
import com.privalio.binding.LayoutBatteryStatisticMarkerViewBindingImpl;
import com.privalio.binding.BatteryStatisticBindingImpl;
import com.privalio.binding.BatteryStatusBindingImpl;
import com.privalio.binding.BikeAvatarBinding;
import com.privalio.binding.LayoutBikeSwitchItemCardBindingImpl;
import com.privalio.binding.BikeControlItemBinding;
import com.privalio.binding.BikeDashboardBinding;
import com.privalio.binding.FragmentBikeDashboardBindingImpl;
import com.privalio.binding.BikeDetailsBinding;
import com.privalio.binding.FragmentBikeDetailsEditBindingImpl;
import com.privalio.binding.FragmentNotConnectedBikeDetailsBindingImpl;
import com.privalio.binding.BikeItemBinding;
import com.privalio.binding.BikeStatusBinding;
import com.privalio.binding.BikeLocationBinding;
import com.privalio.binding.LayoutBikeLocationStatusBindingImpl;
import com.privalio.binding.BikeMotorBinding;
import com.privalio.binding.BikeNameItemBinding;
import com.privalio.binding.LayoutBikeOnOffCardBindingImpl;
import com.privalio.binding.BikeRangeBinding;
import com.privalio.binding.BikeRegistrationBinding;
import com.privalio.binding.FragmentBluetoothSearchBindingImpl;
import com.privalio.binding.FragmentBluetoothSearchingErrorBindingImpl;
import com.privalio.binding.FragmentRegisterBikeActivationCodeBindingImpl;
import com.privalio.binding.FragmentRegisterFrameOnlyBindingImpl;
import com.privalio.binding.FragmentImeiErrorBindingImpl;
import com.privalio.binding.BikeRegistrationBindingImpl;
import com.privalio.binding.BikeRegistrationPhotoBinding;
import com.privalio.binding.FragmentBikeRemoveBindingImpl;
import com.privalio.binding.BikeSummaryBinding;
import com.privalio.binding.BikeSwitchBindingImpl;
import com.privalio.binding.BluetoothOnboardingBinding;
import com.privalio.binding.BluetoothOnboardingBindingImpl;
import com.privalio.binding.FragmentBluetoothTroubleshootingBindingImpl;
import com.privalio.binding.CalendarDialogBinding;
import com.privalio.binding.CancelReportBinding;
import com.privalio.binding.CaptureBinding;
import com.privalio.binding.LayoutMicrofloaterCardBindingImpl;
import com.privalio.binding.CardInfoBinding;
import com.privalio.binding.CardTextBinding;
import com.privalio.binding.LayoutInformationTextBindingImpl;
import com.privalio.binding.ChangePhotoBinding;
import com.privalio.binding.CheckableItemBinding;
import com.privalio.binding.LayoutItemLocationHistoryFilterMenuBindingImpl;
import com.privalio.binding.ClickableTextBinding;
import com.privalio.binding.ContactEmptyBinding;
import com.privalio.binding.ContactSelectBinding;
import com.privalio.binding.FragmentCrashDetectionBindingImpl;
import com.privalio.binding.DashLineBinding;
import com.privalio.binding.FragmentDashboardBindingImpl;
import com.privalio.binding.DealerFriendsBinding;
import com.privalio.binding.ItemDealerNearbyBindingImpl;
import com.privalio.binding.DealerInfoBindingImpl;
import com.privalio.binding.LayoutDealerInfoBindingImpl;
import com.privalio.binding.DealerSelectorBinding;
import com.privalio.binding.DealersMapBinding;
import com.privalio.binding.DealerSelectBinding;
import com.privalio.binding.DeleteFriendBinding;
import com.privalio.binding.DetailRowBinding;
import com.privalio.binding.DeviceSettingsBinding;
import com.privalio.binding.DigitalLockControlBinding;
import com.privalio.binding.EmailSentBinding;
import com.privalio.binding.EmptyHistoryBindingImpl;
import com.privalio.binding.EmptyLayoutBinding;
import com.privalio.binding.EmptyNotificationBinding;
import com.privalio.binding.EnterFrameNoBinding;
import com.privalio.binding.LayoutApiErrorBindingImpl;
import com.privalio.binding.ErrorFrameBinding;
import com.privalio.binding.LayoutErrorBindingImpl;
import com.privalio.binding.ExpandableCardBinding;
import com.privalio.binding.FloaterBinding;
import com.privalio.binding.NoInternetPictFloatrBindingImpl;
import com.privalio.binding.FormIndicatorsBinding;
import com.privalio.binding.FriendItemBinding;
import com.privalio.binding.InviteCardBinding;
import com.privalio.binding.FriendListBinding;
import com.privalio.binding.GeofenceCreateEditBinding;
import com.privalio.binding.GeofenceDetailsBindingImpl;
import com.privalio.binding.GeofenceEmptyBinding;
import com.privalio.binding.GeofenceItemBinding;
import com.privalio.binding.LayoutItemGeofenceCardBindingImpl;
import com.privalio.binding.GeofenceListBinding;
import com.privalio.binding.LayoutRideTypeIndicatorHolderBindingImpl;
import com.privalio.binding.ImeiEntryBinding;
import com.privalio.binding.ImeiEntryBindingImpl;
import com.privalio.binding.InfoCardBindingImpl;
import com.privalio.binding.InformationTextWithTitleBinding;
import com.privalio.binding.InsuranceSubscriptionBinding;
import com.privalio.binding.InviteContactBinding;
import com.privalio.binding.FragmentInviteFriendBindingImpl;
import com.privalio.binding.InviteItemBinding;
import com.privalio.binding.InviteUrlBinding;
import com.privalio.binding.LinkedDealerBinding;
import com.privalio.binding.LoadingBarBinding;
import com.privalio.binding.LocationHeaderBindingImpl;
import com.privalio.binding.LayoutLocationHistoryFilterMenuBindingImpl;
import com.privalio.binding.LocationOnBoardingBinding;
import com.privalio.binding.LayoutItemLocationOnboardingPagerBindingImpl;
import com.privalio.binding.LayoutLocationOnBoardingBindingImpl;
import com.privalio.binding.LocationStatusBinding;
import com.privalio.binding.LockBikeCardBinding;
import com.privalio.binding.LockStatusBinding;
import com.privalio.binding.ItemControlDigitalLockSmallBindingImpl;
import com.privalio.binding.LayoutLockImageHolderBindingImpl;
import com.privalio.binding.LoginActionBinding;
import com.privalio.binding.BtnGoogleBindingImpl;
import com.privalio.binding.FragmentCntLoginBindingImpl;
import com.privalio.binding.FragmentLoginWithEmailBindingImpl;
import com.privalio.binding.LoginBindingImpl;
import com.privalio.binding.LoginButtonsBinding;
import com.privalio.binding.LoginErrorBinding;
import com.privalio.binding.LongPressTextBinding;
import com.privalio.binding.LevelTemplateBindingImpl;
import com.privalio.binding.MapScreenBinding;
import com.privalio.binding.MapTypeBinding;
import com.privalio.binding.MapTypeBindingImpl;
import com.privalio.binding.LayoutItemMapTypeBindingImpl;
import com.privalio.binding.MarkerCalloutBinding;
import com.privalio.binding.FragmentWelcomeTourBindingImpl;
import com.privalio.binding.LayoutMicroFloatrBindingImpl;
import com.privalio.binding.NoInternetBinding;
import com.privalio.binding.NoInternetFloaterBinding;
import com.privalio.binding.NotificationSettingsBinding;
import com.privalio.binding.OnBoardingPagerItemBinding;
import com.privalio.binding.OnboardingBinding;
import com.privalio.binding.LayoutRecoverInfoPagerBindingImpl;
import com.privalio.binding.OnboardingTitleBinding;
import com.privalio.binding.OptionItemBinding;
import com.privalio.binding.OwnContactCardBinding;
import com.privalio.binding.PickDealerItemBinding;
import com.privalio.binding.ProductIconBinding;
import com.privalio.binding.ProgressBarBinding;
import com.privalio.binding.ProgressBinding;
import com.privalio.binding.QrScannerBinding;
import com.privalio.binding.RangeMapBinding;
import com.privalio.binding.RangeNotSetBinding;
import com.privalio.binding.RecoveryPartnerItemBinding;
import com.privalio.binding.ReportTextBinding;
import com.privalio.binding.ResetPasswordBindingImpl;
import com.privalio.binding.RideCardBinding;
import com.privalio.binding.LayoutItemRideHeaderBindingImpl;
import com.privalio.binding.LayoutRideTypeWeeklyReportBindingImpl;
import com.privalio.binding.RideInProgressBinding;
import com.privalio.binding.RideIssuesBinding;
import com.privalio.binding.RideItemBinding;
import com.privalio.binding.LayoutItemRideBindingImpl;
import com.privalio.binding.FragmentRideLoadingBindingImpl;
import com.privalio.binding.FragmentRideSummaryBindingImpl;
import com.privalio.binding.FragmentRideDetailsBindingImpl;
import com.privalio.binding.FragmentRidesCardBindingImpl;
import com.privalio.binding.RidesEmptyBinding;
import com.privalio.binding.RidesListBinding;
import com.privalio.binding.RightArrowCardBinding;
import com.privalio.binding.RootBinding;
import com.privalio.binding.RotatedCardBinding;
import com.privalio.binding.FragmentScanBikeFrameNoDashboardBindingImpl;
import com.privalio.binding.SelectionOverlayBinding;
import com.privalio.binding.SeparatedCardBinding;
import com.privalio.binding.SettingsBindingImpl;
import com.privalio.binding.LayoutItemSettingsHeaderBindingImpl;
import com.privalio.binding.RideSettingsButtonBindingImpl;
import com.privalio.binding.SingleTextBinding;
import com.privalio.binding.SplashBinding;
import com.privalio.binding.StatHolderBinding;
import com.privalio.binding.StatMarkerBinding;
import com.privalio.binding.StatisticDashboardBinding;
import com.privalio.binding.StatisticDashboardItemBinding;
import com.privalio.binding.StatisticHeaderBinding;
import com.privalio.binding.StatisticsBinding;
import com.privalio.binding.LayoutDealerInformationDataItemBindingImpl;
import com.privalio.binding.StolenBikeBinding;
import com.privalio.binding.LayoutRecoverInfoBindingImpl;
import com.privalio.binding.SubscriptionDetailsBinding;
import com.privalio.binding.SubscriptionStatusBinding;
import com.privalio.binding.TermsConditionBinding;
import com.privalio.binding.TermsConditionsBinding;
import com.privalio.binding.TextItemBinding;
import com.privalio.binding.FragmentTheftCaseBindingImpl;
import com.privalio.binding.LayoutRecoverHelpBindingImpl;
import com.privalio.binding.LayoutRecoverCallBindingImpl;
import com.privalio.binding.TipBinding;
import com.privalio.binding.TitleButtonBinding;
import com.privalio.binding.FragmentBikeRegistrationBindingImpl;
import com.privalio.binding.TitleDescriptionImageBinding;
import com.privalio.binding.ToolbarBinding;
import com.privalio.binding.TrackRideBinding;
import com.privalio.binding.TripInfoBinding;
import com.privalio.binding.TroubleShootingDetailBinding;
import com.privalio.binding.TroubleshootBinding;
import com.privalio.binding.TroubleshootingItemBinding;
import com.privalio.binding.TroubleshootingOnBoardingBinding;
import com.privalio.binding.LayoutHeaderTitleSubtitleBikeRegistrationErrorBindingImpl;
import com.privalio.binding.RideOverviewDataItemBindingImpl;
import com.privalio.binding.BikeDetailsWidgetNoInternetBindingImpl;
import com.privalio.binding.UseMyDataBinding;
import com.privalio.binding.UserProfileBinding;
import com.privalio.binding.WarningBinding;
import com.privalio.binding.FragmentLoginWebviewBindingImpl;
import com.privalio.binding.WebViewBindingImpl;
import com.privalio.binding.WebViewFragmentBindingImpl;
import com.privalio.binding.WeekSelectBinding;
import com.privalio.binding.WeeklyReportBinding;
import com.privalio.binding.FragmentStatisticWeekReportBindingImpl;
import com.privalio.binding.WelcomeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance state. Its only data is the static layoutCodes table, which is filled once
 * when the class is initialized, so every instance answers the same way and the lookup methods
 * only read shared, already-built state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as an unknown layout. A layout given id 0 here could never be bound;
     * it would silently fall through to the null result.
     */
    private static final int LAYOUT_ACTIVITYDASHBOARD = 1;
    private static final int LAYOUT_ACTIVITYDEMOWARNING = 2;
    /**
     * activity_no_internet_floatr and activity_no_internet_micro_floatr on the next line get
     * distinct ids 3 and 4. no_internet_micro_floatr and no_internet_pict_floatr at 204 and 205
     * are further separate layouts. Each id is tied to exactly one resource through one put in the
     * static block.
     */
    private static final int LAYOUT_ACTIVITYNOINTERNETFLOATR = 3;
    private static final int LAYOUT_ACTIVITYNOINTERNETMICROFLOATR = 4;
    private static final int LAYOUT_BIKECALLOUT = 5;
    private static final int LAYOUT_BIKECALLOUTSHORT = 6;
    private static final int LAYOUT_BIKEDETAILSDATAITEM = 7;
    private static final int LAYOUT_BIKEDETAILSNOTLOGGEDIN = 8;
    private static final int LAYOUT_BIKEDETAILSWIDGET = 9;
    private static final int LAYOUT_BIKEDETAILSWIDGETNOINTERNET = 10;
    private static final int LAYOUT_BTNFACEBOOK = 11;
    private static final int LAYOUT_BTNGOOGLE = 12;
    private static final int LAYOUT_CONNECTIVITYINSURANCEDETAILSDATAITEM = 13;
    private static final int LAYOUT_FRAGMENTABOUTYOURBIKE = 14;
    private static final int LAYOUT_FRAGMENTABOUTYOURBIKECARD = 15;
    private static final int LAYOUT_FRAGMENTACTIVITYCENTER = 16;
    private static final int LAYOUT_FRAGMENTACTIVITYCENTERWEBVIEW = 17;
    private static final int LAYOUT_FRAGMENTASSISTANCE = 18;
    private static final int LAYOUT_FRAGMENTBATTERYDETAILS = 19;
    private static final int LAYOUT_FRAGMENTBIKECONTROLS = 20;
    private static final int LAYOUT_FRAGMENTBIKEDASHBOARD = 21;
    private static final int LAYOUT_FRAGMENTBIKEDETAILSEDIT = 22;
    /**
     * This id (23) and LAYOUT_FRAGMENTREGISTERBIKEIMEINO (73) belong to separate layouts in
     * separate blocks. They are built by the first and second creation methods respectively, and
     * each expects its own tag.
     */
    private static final int LAYOUT_FRAGMENTBIKEIMEINODASHBOARD = 23;
    private static final int LAYOUT_FRAGMENTBIKEREGISTRATION = 24;
    private static final int LAYOUT_FRAGMENTBIKEREMOVE = 25;
    private static final int LAYOUT_FRAGMENTBIKESWITCH = 26;
    private static final int LAYOUT_FRAGMENTBLUETOOTHCONNECT = 27;
    private static final int LAYOUT_FRAGMENTBLUETOOTHPERMISSION = 28;
    private static final int LAYOUT_FRAGMENTBLUETOOTHSEARCH = 29;
    private static final int LAYOUT_FRAGMENTBLUETOOTHSEARCHSUCCESS = 30;
    private static final int LAYOUT_FRAGMENTBLUETOOTHSEARCHINGERROR = 31;
    private static final int LAYOUT_FRAGMENTBLUETOOTHTROUBLESHOOTING = 32;
    private static final int LAYOUT_FRAGMENTCAPTUREPICTURE = 33;
    private static final int LAYOUT_FRAGMENTCNTEMAILSENTACKNOWLEDGEMENT = 34;
    private static final int LAYOUT_FRAGMENTCNTLOGIN = 35;
    private static final int LAYOUT_FRAGMENTCNTRESET = 36;
    private static final int LAYOUT_FRAGMENTCONNECTIVITYDETAILS = 37;
    private static final int LAYOUT_FRAGMENTCRASHDETECTION = 38;
    private static final int LAYOUT_FRAGMENTCUSTOMWEBVIEW = 39;
    private static final int LAYOUT_FRAGMENTDASHBOARD = 40;
    private static final int LAYOUT_FRAGMENTDEALER = 41;
    private static final int LAYOUT_FRAGMENTDEALERSMAP = 42;
    private static final int LAYOUT_FRAGMENTDIGITALLOCK = 43;
    private static final int LAYOUT_FRAGMENTDISCLAIMER = 44;
    private static final int LAYOUT_FRAGMENTFRAMESEARCHWARNING = 45;
    private static final int LAYOUT_FRAGMENTFRIENDLIST = 46;
    private static final int LAYOUT_FRAGMENTGEOFENCEEDITOR = 47;
    private static final int LAYOUT_FRAGMENTGEOFENCESCARD = 48;
    private static final int LAYOUT_FRAGMENTGEOFENCESMAP = 49;
    /**
     * Last id of the first block: (50 - 1) / 50 = 0 in integer division, so createBindingFor1To50
     * handles it, not the next method.
     */
    private static final int LAYOUT_FRAGMENTHEALTHSTATISTICDASHBOARD = 50;
    /**
     * First id of the second block: (51 - 1) / 50 = 1 sends it to createBindingFor51To100. Moving
     * an id across this boundary also means moving its case to the other method's switch, or the
     * lookup ends in null.
     */
    private static final int LAYOUT_FRAGMENTIMEIERROR = 51;
    private static final int LAYOUT_FRAGMENTINSURANCEDETAILS = 52;
    private static final int LAYOUT_FRAGMENTINVITEFRIEND = 53;
    private static final int LAYOUT_FRAGMENTLOADING = 54;
    private static final int LAYOUT_FRAGMENTLOCATIONCARD = 55;
    private static final int LAYOUT_FRAGMENTLOCATIONHISTORY = 56;
    private static final int LAYOUT_FRAGMENTLOCATIONHISTORYDATEPICKER = 57;
    private static final int LAYOUT_FRAGMENTLOGINMENU = 58;
    private static final int LAYOUT_FRAGMENTLOGINWEBVIEW = 59;
    private static final int LAYOUT_FRAGMENTLOGINWITH = 60;
    private static final int LAYOUT_FRAGMENTLOGINWITHEMAIL = 61;
    private static final int LAYOUT_FRAGMENTMAPSWITCHER = 62;
    private static final int LAYOUT_FRAGMENTNEWADDPICTURE = 63;
    private static final int LAYOUT_FRAGMENTNOTCONNECTEDBIKEDETAILS = 64;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 65;
    private static final int LAYOUT_FRAGMENTPRIVACYAGREEMENT = 66;
    private static final int LAYOUT_FRAGMENTRANGE = 67;
    private static final int LAYOUT_FRAGMENTRECOVERDATABIKE = 68;
    private static final int LAYOUT_FRAGMENTRECOVERDATACONFIRM = 69;
    private static final int LAYOUT_FRAGMENTRECOVERDATAUSER = 70;
    private static final int LAYOUT_FRAGMENTREGISTERBIKEACTIVATIONCODE = 71;
    private static final int LAYOUT_FRAGMENTREGISTERBIKEFRAMENO = 72;
    private static final int LAYOUT_FRAGMENTREGISTERBIKEIMEINO = 73;
    private static final int LAYOUT_FRAGMENTREGISTERFRAMEONLY = 74;
    private static final int LAYOUT_FRAGMENTRIDE = 75;
    private static final int LAYOUT_FRAGMENTRIDEBATTERY = 76;
    private static final int LAYOUT_FRAGMENTRIDEDETAILS = 77;
    private static final int LAYOUT_FRAGMENTRIDEINPROGRESS = 78;
    private static final int LAYOUT_FRAGMENTRIDELIST = 79;
    private static final int LAYOUT_FRAGMENTRIDELOADING = 80;
    private static final int LAYOUT_FRAGMENTRIDESUMMARY = 81;
    private static final int LAYOUT_FRAGMENTRIDEWARNING = 82;
    private static final int LAYOUT_FRAGMENTRIDEWARNINGBOX = 83;
    private static final int LAYOUT_FRAGMENTRIDESCARD = 84;
    private static final int LAYOUT_FRAGMENTSCANBIKEFRAMENODASHBOARD = 85;
    private static final int LAYOUT_FRAGMENTSCANNER = 86;
    private static final int LAYOUT_FRAGMENTSELECTCONTACT = 87;
    private static final int LAYOUT_FRAGMENTSETTINGS = 88;
    private static final int LAYOUT_FRAGMENTSNAPPICTURE = 89;
    private static final int LAYOUT_FRAGMENTSTATISTICDETAILSCHART = 90;
    private static final int LAYOUT_FRAGMENTSTATISTICWEEKREPORT = 91;
    private static final int LAYOUT_FRAGMENTTHEFTCASE = 92;
    private static final int LAYOUT_FRAGMENTTHEFTLOCK = 93;
    private static final int LAYOUT_FRAGMENTTROUBLESHOOTING = 94;
    private static final int LAYOUT_FRAGMENTTROUBLESHOOTINGCARD = 95;
    private static final int LAYOUT_FRAGMENTTROUBLESHOOTINGONBOARDING = 96;
    private static final int LAYOUT_FRAGMENTTSDIAGNOSISCARD = 97;
    private static final int LAYOUT_FRAGMENTTSISSUES = 98;
    private static final int LAYOUT_FRAGMENTVIEWBIKEPROFILE = 99;
    /**
     * Last id of the second block: (100 - 1) / 50 = 1, so it is still served by
     * createBindingFor51To100.
     */
    private static final int LAYOUT_FRAGMENTWEEKPICKER = 100;
    /**
     * (101 - 1) / 50 = 2 selects createBindingFor101To150, so that method's switch opens with this
     * layout's case.
     */
    private static final int LAYOUT_FRAGMENTWELCOMEPAGE = 101;
    private static final int LAYOUT_FRAGMENTWELCOMEPAGES = 102;
    private static final int LAYOUT_FRAGMENTWELCOMETOUR = 103;
    private static final int LAYOUT_ITEMBIKENAME = 104;
    private static final int LAYOUT_ITEMCONTROLDIGITALLOCKBIG = 105;
    private static final int LAYOUT_ITEMCONTROLDIGITALLOCKSMALL = 106;
    private static final int LAYOUT_ITEMCONTROLMOTOR = 107;
    private static final int LAYOUT_ITEMDEALERNEARBY = 108;
    private static final int LAYOUT_ITEMRANGEMAP = 109;
    private static final int LAYOUT_ITEMRECOVERPHOTO = 110;
    private static final int LAYOUT_LAYOUTAPIERROR = 111;
    private static final int LAYOUT_LAYOUTBATTERYSTATISTICMARKERVIEW = 112;
    private static final int LAYOUT_LAYOUTBIKELOCATIONSTATUS = 113;
    private static final int LAYOUT_LAYOUTBIKEONOFFCARD = 114;
    private static final int LAYOUT_LAYOUTBIKEREGISTRATIONLOTTIETOPVIEW = 115;
    private static final int LAYOUT_LAYOUTBIKEREGISTRATIONPROGRESS = 116;
    private static final int LAYOUT_LAYOUTBIKESWITCHITEMCARD = 117;
    private static final int LAYOUT_LAYOUTBLUETOOTHONBOARDINGBUTTONS = 118;
    private static final int LAYOUT_LAYOUTBULLETPOINTSCARD = 119;
    private static final int LAYOUT_LAYOUTCHANGEPHOTOOPTIONS = 120;
    private static final int LAYOUT_LAYOUTCONNECTIVITYDETAILS = 121;
    private static final int LAYOUT_LAYOUTCRASHDETECTIONSWITCH = 122;
    private static final int LAYOUT_LAYOUTDAILYBARWEEKLYREPORT = 123;
    private static final int LAYOUT_LAYOUTDAYBARWEEKLYREPORT = 124;
    private static final int LAYOUT_LAYOUTDEALERINFO = 125;
    private static final int LAYOUT_LAYOUTDEALERINFOCARD = 126;
    private static final int LAYOUT_LAYOUTDEALERINFORMATIONDATAITEM = 127;
    private static final int LAYOUT_LAYOUTDELETEFRIENDWARNING = 128;
    private static final int LAYOUT_LAYOUTEMPTYCONTACT = 129;
    private static final int LAYOUT_LAYOUTEMPTYGEOFENCECARD = 130;
    private static final int LAYOUT_LAYOUTEMPTYRIDESCARD = 131;
    private static final int LAYOUT_LAYOUTERROR = 132;
    private static final int LAYOUT_LAYOUTERRORBIKEREGISTRATION = 133;
    private static final int LAYOUT_LAYOUTFLOATERCARD = 134;
    private static final int LAYOUT_LAYOUTGEOFENCEPAGERITEM = 135;
    private static final int LAYOUT_LAYOUTHEADERCAPTURE = 136;
    private static final int LAYOUT_LAYOUTHEADERSCAN = 137;
    private static final int LAYOUT_LAYOUTHEADERTITLESUBTITLE = 138;
    private static final int LAYOUT_LAYOUTHEADERTITLESUBTITLEBIKEREGISTRATIONERROR = 139;
    private static final int LAYOUT_LAYOUTINFORMATIONTEXT = 140;
    private static final int LAYOUT_LAYOUTINFORMATIONTEXTWITHTITLE = 141;
    private static final int LAYOUT_LAYOUTINSUREDCARD = 142;
    private static final int LAYOUT_LAYOUTINSUREDISCANCELLEDCARD = 143;
    private static final int LAYOUT_LAYOUTINVITEURLCONTAINER = 144;
    private static final int LAYOUT_LAYOUTITEMACTIVITYCENTERBODY = 145;
    private static final int LAYOUT_LAYOUTITEMACTIVITYCENTEREMPTY = 146;
    private static final int LAYOUT_LAYOUTITEMCONTACT = 147;
    private static final int LAYOUT_LAYOUTITEMFRIEND = 148;
    private static final int LAYOUT_LAYOUTITEMGEOFENCECARD = 149;
    /**
     * Last id of the third block: (150 - 1) / 50 = 2.
     */
    private static final int LAYOUT_LAYOUTITEMHEALTHDASHBOARD = 150;
    /**
     * (151 - 1) / 50 = 3 selects createBindingFor151To200.
     */
    private static final int LAYOUT_LAYOUTITEMLOCATIONHISTORYFILTERMENU = 151;
    private static final int LAYOUT_LAYOUTITEMLOCATIONONBOARDINGHEADER = 152;
    private static final int LAYOUT_LAYOUTITEMLOCATIONONBOARDINGPAGER = 153;
    private static final int LAYOUT_LAYOUTITEMMAPTYPE = 154;
    private static final int LAYOUT_LAYOUTITEMPENDINGFRIENDREQUEST = 155;
    private static final int LAYOUT_LAYOUTITEMRIDE = 156;
    private static final int LAYOUT_LAYOUTITEMRIDEHEADER = 157;
    private static final int LAYOUT_LAYOUTITEMRIDESCARD = 158;
    private static final int LAYOUT_LAYOUTITEMSETTINGSHEADER = 159;
    private static final int LAYOUT_LAYOUTITEMSETTINGSROW = 160;
    private static final int LAYOUT_LAYOUTITEMSTATUSBAR = 161;
    private static final int LAYOUT_LAYOUTITEMTSONBOARDINGPAGER = 162;
    private static final int LAYOUT_LAYOUTLINKEDDEALERMOREINFOCARD = 163;
    private static final int LAYOUT_LAYOUTLOADINGPROGESSBAR = 164;
    private static final int LAYOUT_LAYOUTLOCATIONHISTORYEMPTYCARD = 165;
    private static final int LAYOUT_LAYOUTLOCATIONHISTORYFILTERMENU = 166;
    private static final int LAYOUT_LAYOUTLOCATIONHISTORYONBOARDING = 167;
    private static final int LAYOUT_LAYOUTLOCATIONONBOARDING = 168;
    private static final int LAYOUT_LAYOUTLOCKIMAGEHOLDER = 169;
    private static final int LAYOUT_LAYOUTLOGINHEADER = 170;
    private static final int LAYOUT_LAYOUTMAPCONTAINERHISTORYDEALER = 171;
    /**
     * layout_micro_floatr (172) and layout_microfloater_card (173) are distinct resources despite
     * their similar names. Each has its own put, its own tag string and its own binding class.
     */
    private static final int LAYOUT_LAYOUTMICROFLOATR = 172;
    private static final int LAYOUT_LAYOUTMICROFLOATERCARD = 173;
    private static final int LAYOUT_LAYOUTNOTIFICATIONSETTINGSBODY = 174;
    private static final int LAYOUT_LAYOUTPICKADEALER = 175;
    private static final int LAYOUT_LAYOUTPICKEDDEALERCARD = 176;
    private static final int LAYOUT_LAYOUTRANGENOTSET = 177;
    private static final int LAYOUT_LAYOUTRECOVERCALL = 178;
    private static final int LAYOUT_LAYOUTRECOVERDATAPAGER = 179;
    private static final int LAYOUT_LAYOUTRECOVERHELP = 180;
    private static final int LAYOUT_LAYOUTRECOVERINFO = 181;
    private static final int LAYOUT_LAYOUTRECOVERINFOPAGER = 182;
    private static final int LAYOUT_LAYOUTRECOVERY = 183;
    private static final int LAYOUT_LAYOUTRIDETYPEINDICATORHOLDER = 184;
    private static final int LAYOUT_LAYOUTRIDETYPEWEEKLYREPORT = 185;
    private static final int LAYOUT_LAYOUTSELECTCONTACTCARD = 186;
    private static final int LAYOUT_LAYOUTSELECTOWNCONTACT = 187;
    private static final int LAYOUT_LAYOUTSTATHOLDERCARDWEEKLYREPORT = 188;
    private static final int LAYOUT_LAYOUTSTATISTICDETAILSINFO = 189;
    private static final int LAYOUT_LAYOUTSTATISTICHEADER = 190;
    private static final int LAYOUT_LAYOUTSTATISTICMARKERVIEW = 191;
    private static final int LAYOUT_LAYOUTSTATISTICWEEKLYREPORT = 192;
    private static final int LAYOUT_LAYOUTSTATSBOX = 193;
    private static final int LAYOUT_LAYOUTSUBHEADERWITHLINE = 194;
    private static final int LAYOUT_LAYOUTSUBSCRIPTIONIMAGEHOLDER = 195;
    private static final int LAYOUT_LAYOUTTEXTLABEL = 196;
    private static final int LAYOUT_LAYOUTTHEFTIMAGEHOLDER = 197;
    private static final int LAYOUT_LAYOUTTIPWEEKLYREPORT = 198;
    private static final int LAYOUT_LAYOUTTROUBLESHOOTITEM = 199;
    /**
     * Last id of the fourth block: (200 - 1) / 50 = 3.
     */
    private static final int LAYOUT_LAYOUTTSISSUEPAGE = 200;
    /**
     * (201 - 1) / 50 = 4 selects createBindingFor201To209. It is the only creation method with
     * fewer than 50 cases, nine in all.
     */
    private static final int LAYOUT_LAYOUTWARNINGRIDE = 201;
    private static final int LAYOUT_LAYOUTWEEKPICKERITEM = 202;
    private static final int LAYOUT_LEVELTEMPLATE = 203;
    private static final int LAYOUT_NOINTERNETMICROFLOATR = 204;
    private static final int LAYOUT_NOINTERNETPICTFLOATR = 205;
    private static final int LAYOUT_NOSUBSCRIPTIONCARD = 206;
    private static final int LAYOUT_RIDEOVERVIEWDATAITEM = 207;
    private static final int LAYOUT_RIDESETTINGSBUTTON = 208;
    /**
     * Highest local id: (209 - 1) / 50 = 4. A new id 210 would still compute bucket 4, but it
     * would need a put in the static block and a case in createBindingFor201To209. Without both,
     * lookups for it end in return null. An id of 251 or more gives bucket 5, which has no case in
     * getDataBinder.
     */
    private static final int LAYOUT_YOURLOCATIONCALLOUT = 209;

    /**
     * Keys are R.layout resource ids and values are the local ids above. SparseIntArray stores
     * both as plain ints, so there is no boxing as there would be with a HashMap, and it finds
     * keys by binary search. The capacity of 209 equals the number of puts below, so the table
     * need not grow while it is filled. It is only an initial size, not a limit.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(209);

    static {
        // Runs once when the class is initialized, before any getDataBinder call can read the
        // table. Each put links one layout resource id to one local id. A layout id put twice
        // would keep only the last value, and a local id with no put can never be reached by
        // getDataBinder.
        layoutCodes.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        layoutCodes.put(R.layout.activity_demo_warning, LAYOUT_ACTIVITYDEMOWARNING);
        // The R value on the left is the resource id assigned by the Android resource tooling. It
        // is only ever a lookup key here, never a switch label; the switches below match only the
        // local id on the right.
        layoutCodes.put(R.layout.activity_no_internet_floatr, LAYOUT_ACTIVITYNOINTERNETFLOATR);
        layoutCodes.put(R.layout.activity_no_internet_micro_floatr, LAYOUT_ACTIVITYNOINTERNETMICROFLOATR);
        layoutCodes.put(R.layout.bike_callout, LAYOUT_BIKECALLOUT);
        layoutCodes.put(R.layout.bike_callout_short, LAYOUT_BIKECALLOUTSHORT);
        layoutCodes.put(R.layout.bike_details_data_item, LAYOUT_BIKEDETAILSDATAITEM);
        layoutCodes.put(R.layout.bike_details_not_logged_in, LAYOUT_BIKEDETAILSNOTLOGGEDIN);
        layoutCodes.put(R.layout.bike_details_widget, LAYOUT_BIKEDETAILSWIDGET);
        layoutCodes.put(R.layout.bike_details_widget_no_internet, LAYOUT_BIKEDETAILSWIDGETNOINTERNET);
        layoutCodes.put(R.layout.btn_facebook, LAYOUT_BTNFACEBOOK);
        layoutCodes.put(R.layout.btn_google, LAYOUT_BTNGOOGLE);
        layoutCodes.put(R.layout.connectivity_insurance_details_data_item, LAYOUT_CONNECTIVITYINSURANCEDETAILSDATAITEM);
        layoutCodes.put(R.layout.fragment_about_your_bike, LAYOUT_FRAGMENTABOUTYOURBIKE);
        layoutCodes.put(R.layout.fragment_about_your_bike_card, LAYOUT_FRAGMENTABOUTYOURBIKECARD);
        layoutCodes.put(R.layout.fragment_activity_center, LAYOUT_FRAGMENTACTIVITYCENTER);
        layoutCodes.put(R.layout.fragment_activity_center_webview, LAYOUT_FRAGMENTACTIVITYCENTERWEBVIEW);
        layoutCodes.put(R.layout.fragment_assistance, LAYOUT_FRAGMENTASSISTANCE);
        layoutCodes.put(R.layout.fragment_battery_details, LAYOUT_FRAGMENTBATTERYDETAILS);
        layoutCodes.put(R.layout.fragment_bike_controls, LAYOUT_FRAGMENTBIKECONTROLS);
        layoutCodes.put(R.layout.fragment_bike_dashboard, LAYOUT_FRAGMENTBIKEDASHBOARD);
        layoutCodes.put(R.layout.fragment_bike_details_edit, LAYOUT_FRAGMENTBIKEDETAILSEDIT);
        layoutCodes.put(R.layout.fragment_bike_imei_no_dashboard, LAYOUT_FRAGMENTBIKEIMEINODASHBOARD);
        layoutCodes.put(R.layout.fragment_bike_registration, LAYOUT_FRAGMENTBIKEREGISTRATION);
        layoutCodes.put(R.layout.fragment_bike_remove, LAYOUT_FRAGMENTBIKEREMOVE);
        layoutCodes.put(R.layout.fragment_bike_switch, LAYOUT_FRAGMENTBIKESWITCH);
        layoutCodes.put(R.layout.fragment_bluetooth_connect, LAYOUT_FRAGMENTBLUETOOTHCONNECT);
        layoutCodes.put(R.layout.fragment_bluetooth_permission, LAYOUT_FRAGMENTBLUETOOTHPERMISSION);
        layoutCodes.put(R.layout.fragment_bluetooth_search, LAYOUT_FRAGMENTBLUETOOTHSEARCH);
        layoutCodes.put(R.layout.fragment_bluetooth_search_success, LAYOUT_FRAGMENTBLUETOOTHSEARCHSUCCESS);
        layoutCodes.put(R.layout.fragment_bluetooth_searching_error, LAYOUT_FRAGMENTBLUETOOTHSEARCHINGERROR);
        layoutCodes.put(R.layout.fragment_bluetooth_troubleshooting, LAYOUT_FRAGMENTBLUETOOTHTROUBLESHOOTING);
        layoutCodes.put(R.layout.fragment_capture_picture, LAYOUT_FRAGMENTCAPTUREPICTURE);
        layoutCodes.put(R.layout.fragment_cnt_email_sent_acknowledgement, LAYOUT_FRAGMENTCNTEMAILSENTACKNOWLEDGEMENT);
        layoutCodes.put(R.layout.fragment_cnt_login, LAYOUT_FRAGMENTCNTLOGIN);
        layoutCodes.put(R.layout.fragment_cnt_reset, LAYOUT_FRAGMENTCNTRESET);
        layoutCodes.put(R.layout.fragment_connectivity_details, LAYOUT_FRAGMENTCONNECTIVITYDETAILS);
        layoutCodes.put(R.layout.fragment_crash_detection, LAYOUT_FRAGMENTCRASHDETECTION);
        layoutCodes.put(R.layout.fragment_custom_webview, LAYOUT_FRAGMENTCUSTOMWEBVIEW);
        layoutCodes.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        layoutCodes.put(R.layout.fragment_dealer, LAYOUT_FRAGMENTDEALER);
        layoutCodes.put(R.layout.fragment_dealers_map, LAYOUT_FRAGMENTDEALERSMAP);
        layoutCodes.put(R.layout.fragment_digital_lock, LAYOUT_FRAGMENTDIGITALLOCK);
        layoutCodes.put(R.layout.fragment_disclaimer, LAYOUT_FRAGMENTDISCLAIMER);
        layoutCodes.put(R.layout.fragment_frame_search_warning, LAYOUT_FRAGMENTFRAMESEARCHWARNING);
        layoutCodes.put(R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
        layoutCodes.put(R.layout.fragment_geofence_editor, LAYOUT_FRAGMENTGEOFENCEEDITOR);
        layoutCodes.put(R.layout.fragment_geofences_card, LAYOUT_FRAGMENTGEOFENCESCARD);
        layoutCodes.put(R.layout.fragment_geofences_map, LAYOUT_FRAGMENTGEOFENCESMAP);
        // Last put of the first block (local id 50). The puts run in the same order as the
        // constants, so the first 50 cover exactly the ids that createBindingFor1To50 handles.
        layoutCodes.put(R.layout.fragment_health_statistic_dashboard, LAYOUT_FRAGMENTHEALTHSTATISTICDASHBOARD);
        // Local id 51. From here through fragment_week_picker, the puts cover the ids served by
        // createBindingFor51To100.
        layoutCodes.put(R.layout.fragment_imei_error, LAYOUT_FRAGMENTIMEIERROR);
        layoutCodes.put(R.layout.fragment_insurance_details, LAYOUT_FRAGMENTINSURANCEDETAILS);
        layoutCodes.put(R.layout.fragment_invite_friend, LAYOUT_FRAGMENTINVITEFRIEND);
        layoutCodes.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
        layoutCodes.put(R.layout.fragment_location_card, LAYOUT_FRAGMENTLOCATIONCARD);
        layoutCodes.put(R.layout.fragment_location_history, LAYOUT_FRAGMENTLOCATIONHISTORY);
        layoutCodes.put(R.layout.fragment_location_history_date_picker, LAYOUT_FRAGMENTLOCATIONHISTORYDATEPICKER);
        layoutCodes.put(R.layout.fragment_login_menu, LAYOUT_FRAGMENTLOGINMENU);
        layoutCodes.put(R.layout.fragment_login_webview, LAYOUT_FRAGMENTLOGINWEBVIEW);
        layoutCodes.put(R.layout.fragment_login_with, LAYOUT_FRAGMENTLOGINWITH);
        layoutCodes.put(R.layout.fragment_login_with_email, LAYOUT_FRAGMENTLOGINWITHEMAIL);
        layoutCodes.put(R.layout.fragment_map_switcher, LAYOUT_FRAGMENTMAPSWITCHER);
        layoutCodes.put(R.layout.fragment_new_add_picture, LAYOUT_FRAGMENTNEWADDPICTURE);
        layoutCodes.put(R.layout.fragment_not_connected_bike_details, LAYOUT_FRAGMENTNOTCONNECTEDBIKEDETAILS);
        layoutCodes.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
        layoutCodes.put(R.layout.fragment_privacy_agreement, LAYOUT_FRAGMENTPRIVACYAGREEMENT);
        layoutCodes.put(R.layout.fragment_range, LAYOUT_FRAGMENTRANGE);
        layoutCodes.put(R.layout.fragment_recover_data_bike, LAYOUT_FRAGMENTRECOVERDATABIKE);
        layoutCodes.put(R.layout.fragment_recover_data_confirm, LAYOUT_FRAGMENTRECOVERDATACONFIRM);
        layoutCodes.put(R.layout.fragment_recover_data_user, LAYOUT_FRAGMENTRECOVERDATAUSER);
        layoutCodes.put(R.layout.fragment_register_bike_activation_code, LAYOUT_FRAGMENTREGISTERBIKEACTIVATIONCODE);
        layoutCodes.put(R.layout.fragment_register_bike_frame_no, LAYOUT_FRAGMENTREGISTERBIKEFRAMENO);
        layoutCodes.put(R.layout.fragment_register_bike_imei_no, LAYOUT_FRAGMENTREGISTERBIKEIMEINO);
        layoutCodes.put(R.layout.fragment_register_frame_only, LAYOUT_FRAGMENTREGISTERFRAMEONLY);
        layoutCodes.put(R.layout.fragment_ride, LAYOUT_FRAGMENTRIDE);
        layoutCodes.put(R.layout.fragment_ride_battery, LAYOUT_FRAGMENTRIDEBATTERY);
        layoutCodes.put(R.layout.fragment_ride_details, LAYOUT_FRAGMENTRIDEDETAILS);
        layoutCodes.put(R.layout.fragment_ride_in_progress, LAYOUT_FRAGMENTRIDEINPROGRESS);
        layoutCodes.put(R.layout.fragment_ride_list, LAYOUT_FRAGMENTRIDELIST);
        layoutCodes.put(R.layout.fragment_ride_loading, LAYOUT_FRAGMENTRIDELOADING);
        layoutCodes.put(R.layout.fragment_ride_summary, LAYOUT_FRAGMENTRIDESUMMARY);
        layoutCodes.put(R.layout.fragment_ride_warning, LAYOUT_FRAGMENTRIDEWARNING);
        layoutCodes.put(R.layout.fragment_ride_warning_box, LAYOUT_FRAGMENTRIDEWARNINGBOX);
        layoutCodes.put(R.layout.fragment_rides_card, LAYOUT_FRAGMENTRIDESCARD);
        layoutCodes.put(R.layout.fragment_scan_bike_frame_no_dashboard, LAYOUT_FRAGMENTSCANBIKEFRAMENODASHBOARD);
        layoutCodes.put(R.layout.fragment_scanner, LAYOUT_FRAGMENTSCANNER);
        layoutCodes.put(R.layout.fragment_select_contact, LAYOUT_FRAGMENTSELECTCONTACT);
        layoutCodes.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutCodes.put(R.layout.fragment_snap_picture, LAYOUT_FRAGMENTSNAPPICTURE);
        layoutCodes.put(R.layout.fragment_statistic_details_chart, LAYOUT_FRAGMENTSTATISTICDETAILSCHART);
        layoutCodes.put(R.layout.fragment_statistic_week_report, LAYOUT_FRAGMENTSTATISTICWEEKREPORT);
        layoutCodes.put(R.layout.fragment_theft_case, LAYOUT_FRAGMENTTHEFTCASE);
        layoutCodes.put(R.layout.fragment_theft_lock, LAYOUT_FRAGMENTTHEFTLOCK);
        layoutCodes.put(R.layout.fragment_troubleshooting, LAYOUT_FRAGMENTTROUBLESHOOTING);
        layoutCodes.put(R.layout.fragment_troubleshooting_card, LAYOUT_FRAGMENTTROUBLESHOOTINGCARD);
        layoutCodes.put(R.layout.fragment_troubleshooting_onboarding, LAYOUT_FRAGMENTTROUBLESHOOTINGONBOARDING);
        layoutCodes.put(R.layout.fragment_ts_diagnosis_card, LAYOUT_FRAGMENTTSDIAGNOSISCARD);
        layoutCodes.put(R.layout.fragment_ts_issues, LAYOUT_FRAGMENTTSISSUES);
        layoutCodes.put(R.layout.fragment_view_bike_profile, LAYOUT_FRAGMENTVIEWBIKEPROFILE);
        layoutCodes.put(R.layout.fragment_week_picker, LAYOUT_FRAGMENTWEEKPICKER);
        // fragment_welcome_page (101) and fragment_welcome_pages (102) differ by one letter. If
        // the two puts were swapped, each creation case would compare the view's tag against the
        // other layout's string and throw, because every case expects its own layout's tag.
        layoutCodes.put(R.layout.fragment_welcome_page, LAYOUT_FRAGMENTWELCOMEPAGE);
        layoutCodes.put(R.layout.fragment_welcome_pages, LAYOUT_FRAGMENTWELCOMEPAGES);
        layoutCodes.put(R.layout.fragment_welcome_tour, LAYOUT_FRAGMENTWELCOMETOUR);
        layoutCodes.put(R.layout.item_bike_name, LAYOUT_ITEMBIKENAME);
        layoutCodes.put(R.layout.item_control_digital_lock_big, LAYOUT_ITEMCONTROLDIGITALLOCKBIG);
        layoutCodes.put(R.layout.item_control_digital_lock_small, LAYOUT_ITEMCONTROLDIGITALLOCKSMALL);
        layoutCodes.put(R.layout.item_control_motor, LAYOUT_ITEMCONTROLMOTOR);
        layoutCodes.put(R.layout.item_dealer_nearby, LAYOUT_ITEMDEALERNEARBY);
        layoutCodes.put(R.layout.item_range_map, LAYOUT_ITEMRANGEMAP);
        layoutCodes.put(R.layout.item_recover_photo, LAYOUT_ITEMRECOVERPHOTO);
        layoutCodes.put(R.layout.layout_api_error, LAYOUT_LAYOUTAPIERROR);
        layoutCodes.put(R.layout.layout_battery_statistic_marker_view, LAYOUT_LAYOUTBATTERYSTATISTICMARKERVIEW);
        layoutCodes.put(R.layout.layout_bike_location_status, LAYOUT_LAYOUTBIKELOCATIONSTATUS);
        layoutCodes.put(R.layout.layout_bike_on_off_card, LAYOUT_LAYOUTBIKEONOFFCARD);
        layoutCodes.put(R.layout.layout_bike_registration_lottie_top_view, LAYOUT_LAYOUTBIKEREGISTRATIONLOTTIETOPVIEW);
        layoutCodes.put(R.layout.layout_bike_registration_progress, LAYOUT_LAYOUTBIKEREGISTRATIONPROGRESS);
        layoutCodes.put(R.layout.layout_bike_switch_item_card, LAYOUT_LAYOUTBIKESWITCHITEMCARD);
        layoutCodes.put(R.layout.layout_bluetooth_onboarding_buttons, LAYOUT_LAYOUTBLUETOOTHONBOARDINGBUTTONS);
        layoutCodes.put(R.layout.layout_bullet_points_card, LAYOUT_LAYOUTBULLETPOINTSCARD);
        layoutCodes.put(R.layout.layout_change_photo_options, LAYOUT_LAYOUTCHANGEPHOTOOPTIONS);
        layoutCodes.put(R.layout.layout_connectivity_details, LAYOUT_LAYOUTCONNECTIVITYDETAILS);
        layoutCodes.put(R.layout.layout_crash_detection_switch, LAYOUT_LAYOUTCRASHDETECTIONSWITCH);
        layoutCodes.put(R.layout.layout_daily_bar_weekly_report, LAYOUT_LAYOUTDAILYBARWEEKLYREPORT);
        layoutCodes.put(R.layout.layout_day_bar_weekly_report, LAYOUT_LAYOUTDAYBARWEEKLYREPORT);
        layoutCodes.put(R.layout.layout_dealer_info, LAYOUT_LAYOUTDEALERINFO);
        layoutCodes.put(R.layout.layout_dealer_info_card, LAYOUT_LAYOUTDEALERINFOCARD);
        layoutCodes.put(R.layout.layout_dealer_information_data_item, LAYOUT_LAYOUTDEALERINFORMATIONDATAITEM);
        layoutCodes.put(R.layout.layout_delete_friend_warning, LAYOUT_LAYOUTDELETEFRIENDWARNING);
        layoutCodes.put(R.layout.layout_empty_contact, LAYOUT_LAYOUTEMPTYCONTACT);
        layoutCodes.put(R.layout.layout_empty_geofence_card, LAYOUT_LAYOUTEMPTYGEOFENCECARD);
        layoutCodes.put(R.layout.layout_empty_rides_card, LAYOUT_LAYOUTEMPTYRIDESCARD);
        layoutCodes.put(R.layout.layout_error, LAYOUT_LAYOUTERROR);
        layoutCodes.put(R.layout.layout_error_bike_registration, LAYOUT_LAYOUTERRORBIKEREGISTRATION);
        layoutCodes.put(R.layout.layout_floater_card, LAYOUT_LAYOUTFLOATERCARD);
        layoutCodes.put(R.layout.layout_geofence_pager_item, LAYOUT_LAYOUTGEOFENCEPAGERITEM);
        layoutCodes.put(R.layout.layout_header_capture, LAYOUT_LAYOUTHEADERCAPTURE);
        layoutCodes.put(R.layout.layout_header_scan, LAYOUT_LAYOUTHEADERSCAN);
        layoutCodes.put(R.layout.layout_header_title_subtitle, LAYOUT_LAYOUTHEADERTITLESUBTITLE);
        layoutCodes.put(R.layout.layout_header_title_subtitle_bike_registration_error, LAYOUT_LAYOUTHEADERTITLESUBTITLEBIKEREGISTRATIONERROR);
        layoutCodes.put(R.layout.layout_information_text, LAYOUT_LAYOUTINFORMATIONTEXT);
        layoutCodes.put(R.layout.layout_information_text_with_title, LAYOUT_LAYOUTINFORMATIONTEXTWITHTITLE);
        layoutCodes.put(R.layout.layout_insured_card, LAYOUT_LAYOUTINSUREDCARD);
        layoutCodes.put(R.layout.layout_insured_is_cancelled_card, LAYOUT_LAYOUTINSUREDISCANCELLEDCARD);
        layoutCodes.put(R.layout.layout_invite_url_container, LAYOUT_LAYOUTINVITEURLCONTAINER);
        layoutCodes.put(R.layout.layout_item_activity_center_body, LAYOUT_LAYOUTITEMACTIVITYCENTERBODY);
        layoutCodes.put(R.layout.layout_item_activity_center_empty, LAYOUT_LAYOUTITEMACTIVITYCENTEREMPTY);
        layoutCodes.put(R.layout.layout_item_contact, LAYOUT_LAYOUTITEMCONTACT);
        layoutCodes.put(R.layout.layout_item_friend, LAYOUT_LAYOUTITEMFRIEND);
        layoutCodes.put(R.layout.layout_item_geofence_card, LAYOUT_LAYOUTITEMGEOFENCECARD);
        // Local id 150, the last entry that getDataBinder routes to createBindingFor101To150.
        layoutCodes.put(R.layout.layout_item_health_dashboard, LAYOUT_LAYOUTITEMHEALTHDASHBOARD);
        // Local id 151, the first entry routed to createBindingFor151To200.
        layoutCodes.put(R.layout.layout_item_location_history_filter_menu, LAYOUT_LAYOUTITEMLOCATIONHISTORYFILTERMENU);
        layoutCodes.put(R.layout.layout_item_location_onboarding_header, LAYOUT_LAYOUTITEMLOCATIONONBOARDINGHEADER);
        layoutCodes.put(R.layout.layout_item_location_onboarding_pager, LAYOUT_LAYOUTITEMLOCATIONONBOARDINGPAGER);
        layoutCodes.put(R.layout.layout_item_map_type, LAYOUT_LAYOUTITEMMAPTYPE);
        layoutCodes.put(R.layout.layout_item_pending_friend_request, LAYOUT_LAYOUTITEMPENDINGFRIENDREQUEST);
        layoutCodes.put(R.layout.layout_item_ride, LAYOUT_LAYOUTITEMRIDE);
        layoutCodes.put(R.layout.layout_item_ride_header, LAYOUT_LAYOUTITEMRIDEHEADER);
        layoutCodes.put(R.layout.layout_item_rides_card, LAYOUT_LAYOUTITEMRIDESCARD);
        layoutCodes.put(R.layout.layout_item_settings_header, LAYOUT_LAYOUTITEMSETTINGSHEADER);
        layoutCodes.put(R.layout.layout_item_settings_row, LAYOUT_LAYOUTITEMSETTINGSROW);
        layoutCodes.put(R.layout.layout_item_status_bar, LAYOUT_LAYOUTITEMSTATUSBAR);
        layoutCodes.put(R.layout.layout_item_ts_onboarding_pager, LAYOUT_LAYOUTITEMTSONBOARDINGPAGER);
        layoutCodes.put(R.layout.layout_linked_dealer_more_info_card, LAYOUT_LAYOUTLINKEDDEALERMOREINFOCARD);
        layoutCodes.put(R.layout.layout_loading_progessbar, LAYOUT_LAYOUTLOADINGPROGESSBAR);
        layoutCodes.put(R.layout.layout_location_history_empty_card, LAYOUT_LAYOUTLOCATIONHISTORYEMPTYCARD);
        layoutCodes.put(R.layout.layout_location_history_filter_menu, LAYOUT_LAYOUTLOCATIONHISTORYFILTERMENU);
        layoutCodes.put(R.layout.layout_location_history_onboarding, LAYOUT_LAYOUTLOCATIONHISTORYONBOARDING);
        layoutCodes.put(R.layout.layout_location_on_boarding, LAYOUT_LAYOUTLOCATIONONBOARDING);
        layoutCodes.put(R.layout.layout_lock_image_holder, LAYOUT_LAYOUTLOCKIMAGEHOLDER);
        layoutCodes.put(R.layout.layout_login_header, LAYOUT_LAYOUTLOGINHEADER);
        layoutCodes.put(R.layout.layout_map_container_history_dealer, LAYOUT_LAYOUTMAPCONTAINERHISTORYDEALER);
        layoutCodes.put(R.layout.layout_micro_floatr, LAYOUT_LAYOUTMICROFLOATR);
        layoutCodes.put(R.layout.layout_microfloater_card, LAYOUT_LAYOUTMICROFLOATERCARD);
        layoutCodes.put(R.layout.layout_notification_settings_body, LAYOUT_LAYOUTNOTIFICATIONSETTINGSBODY);
        layoutCodes.put(R.layout.layout_pick_a_dealer, LAYOUT_LAYOUTPICKADEALER);
        layoutCodes.put(R.layout.layout_picked_dealer_card, LAYOUT_LAYOUTPICKEDDEALERCARD);
        layoutCodes.put(R.layout.layout_range_not_set, LAYOUT_LAYOUTRANGENOTSET);
        layoutCodes.put(R.layout.layout_recover_call, LAYOUT_LAYOUTRECOVERCALL);
        layoutCodes.put(R.layout.layout_recover_data_pager, LAYOUT_LAYOUTRECOVERDATAPAGER);
        layoutCodes.put(R.layout.layout_recover_help, LAYOUT_LAYOUTRECOVERHELP);
        layoutCodes.put(R.layout.layout_recover_info, LAYOUT_LAYOUTRECOVERINFO);
        layoutCodes.put(R.layout.layout_recover_info_pager, LAYOUT_LAYOUTRECOVERINFOPAGER);
        layoutCodes.put(R.layout.layout_recovery, LAYOUT_LAYOUTRECOVERY);
        layoutCodes.put(R.layout.layout_ride_type_indicator_holder, LAYOUT_LAYOUTRIDETYPEINDICATORHOLDER);
        layoutCodes.put(R.layout.layout_ride_type_weekly_report, LAYOUT_LAYOUTRIDETYPEWEEKLYREPORT);
        layoutCodes.put(R.layout.layout_select_contact_card, LAYOUT_LAYOUTSELECTCONTACTCARD);
        layoutCodes.put(R.layout.layout_select_own_contact, LAYOUT_LAYOUTSELECTOWNCONTACT);
        layoutCodes.put(R.layout.layout_stat_holder_card_weekly_report, LAYOUT_LAYOUTSTATHOLDERCARDWEEKLYREPORT);
        layoutCodes.put(R.layout.layout_statistic_details_info, LAYOUT_LAYOUTSTATISTICDETAILSINFO);
        layoutCodes.put(R.layout.layout_statistic_header, LAYOUT_LAYOUTSTATISTICHEADER);
        layoutCodes.put(R.layout.layout_statistic_marker_view, LAYOUT_LAYOUTSTATISTICMARKERVIEW);
        layoutCodes.put(R.layout.layout_statistic_weekly_report, LAYOUT_LAYOUTSTATISTICWEEKLYREPORT);
        layoutCodes.put(R.layout.layout_stats_box, LAYOUT_LAYOUTSTATSBOX);
        layoutCodes.put(R.layout.layout_sub_header_with_line, LAYOUT_LAYOUTSUBHEADERWITHLINE);
        layoutCodes.put(R.layout.layout_subscription_image_holder, LAYOUT_LAYOUTSUBSCRIPTIONIMAGEHOLDER);
        layoutCodes.put(R.layout.layout_text_label, LAYOUT_LAYOUTTEXTLABEL);
        layoutCodes.put(R.layout.layout_theft_image_holder, LAYOUT_LAYOUTTHEFTIMAGEHOLDER);
        layoutCodes.put(R.layout.layout_tip_weekly_report, LAYOUT_LAYOUTTIPWEEKLYREPORT);
        layoutCodes.put(R.layout.layout_troubleshoot_item, LAYOUT_LAYOUTTROUBLESHOOTITEM);
        // Local id 200, the last entry handled by createBindingFor151To200.
        layoutCodes.put(R.layout.layout_ts_issue_page, LAYOUT_LAYOUTTSISSUEPAGE);
        // Local id 201, the first of the nine entries handled by createBindingFor201To209.
        layoutCodes.put(R.layout.layout_warning_ride, LAYOUT_LAYOUTWARNINGRIDE);
        layoutCodes.put(R.layout.layout_week_picker_item, LAYOUT_LAYOUTWEEKPICKERITEM);
        layoutCodes.put(R.layout.level_template, LAYOUT_LEVELTEMPLATE);
        layoutCodes.put(R.layout.no_internet_micro_floatr, LAYOUT_NOINTERNETMICROFLOATR);
        layoutCodes.put(R.layout.no_internet_pict_floatr, LAYOUT_NOINTERNETPICTFLOATR);
        layoutCodes.put(R.layout.no_subscription_card, LAYOUT_NOSUBSCRIPTIONCARD);
        layoutCodes.put(R.layout.ride_overview_data_item, LAYOUT_RIDEOVERVIEWDATAITEM);
        layoutCodes.put(R.layout.ride_settings_button, LAYOUT_RIDESETTINGSBUTTON);
        // Last put, local id 209. There are 209 puts for 209 constants, which matches the initial
        // capacity given to layoutCodes.
        layoutCodes.put(R.layout.your_location_callout, LAYOUT_YOURLOCATIONCALLOUT);
    }

    /**
     * Returns a new list on each call holding two mappers: the base-adapters mapper from the data
     * binding library and a second mapper from a demos package. getDataBinder returns null for any
     * layout not in layoutCodes, and these dependencies are the mappers that can serve such
     * layouts. The list is sized for exactly the two entries it receives.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.privalio.demos.ck300.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves layoutId to a local id, checks the root view's tag, and then hands off to the
     * creation method whose 50-id block holds that local id. Returns null when the layout is not
     * in layoutCodes. Throws RuntimeException when the tag is null, and IllegalArgumentException
     * from the creation method when the tag is non-null but does not match the layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold. A layout from another module,
        // such as one served by a dependency mapper, therefore yields 0 here instead of an
        // exception.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // 0 means an unknown layout, so the tag check is skipped and control reaches return null
        // without throwing. Every real local id is at least 1.
        if(localizedLayoutId > 0) {
            // The tag is read only from the root view passed in. Each creation case compares it
            // with one fixed string of the form "layout/<name>_0", for example
            // "layout/fragment_ride_0".
            final Object tag = view.getTag();
            // A null tag can never equal any expected string. The failure is raised here with one
            // generic message, before dispatch, so the creation methods may assume a non-null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Bindings are created in groups of 50 layouts each
            switch((localizedLayoutId - 1) / 50) {
                // (id - 1) / 50 uses integer division, so ids 1 to 50 give 0. For example, local
                // id 21 for fragment_bike_dashboard gives 20 / 50 = 0.
                case 0:
                    return createBindingFor1To50(bindingComponent, view, localizedLayoutId, tag);
                // Ids 51 to 100 give 1. For example, id 75 for fragment_ride gives 74 / 50 = 1.
                case 1:
                    return createBindingFor51To100(bindingComponent, view, localizedLayoutId, tag);
                // Ids 101 to 150 give 2. For example, id 111 for layout_api_error gives 110 / 50 =
                // 2.
                case 2:
                    return createBindingFor101To150(bindingComponent, view, localizedLayoutId, tag);
                // Ids 151 to 200 give 3. For example, id 184 for layout_ride_type_indicator_holder
                // gives 183 / 50 = 3.
                case 3:
                    return createBindingFor151To200(bindingComponent, view, localizedLayoutId, tag);
                // Ids 201 to 209 give 4. For example, id 209 gives 208 / 50 = 4. No case exists
                // for 5 or higher, so a local id above 250 would skip the switch and reach the
                // final return.
                case 4:
                    return createBindingFor201To209(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached for layout ids missing from layoutCodes, or for a bucket with no case. The
        // caller gets null instead of an exception, which leaves the layout to another mapper.
        return null;
    }

    /**
     * Overload for a layout whose root is several views. Returns null for a null or empty array.
     * Otherwise it checks only that the first view's tag is non-null for a known layout. No
     * binding is constructed on any path, so each call either throws or returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checking for null and for zero length first means views[0] below can neither throw a
        // NullPointerException nor index past the end of the array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: a layout missing from layoutCodes gives 0 and
        // skips the tag check.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            // As in the single-view overload, a known layout with a null tag throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A known layout with a non-null tag also ends here, because no switch or creation call
        // follows the tag check in this overload.
        return null;
    }

    /**
     * Builds the binding for local ids 1 to 50. Each case accepts exactly one tag string of the
     * form "layout/<name>_0". A match constructs the paired binding class with the caller's
     * bindingComponent and view. Any other non-null tag throws IllegalArgumentException naming the
     * layout and the tag received. It relies on getDataBinder having already rejected a null tag.
     */
    private final ViewDataBinding createBindingFor1To50(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // Matches the dense local id, not the resource id. Every id routed here is in 1..50, and
        // each such id has exactly one case below.
        switch(localizedLayoutId) {
            // The binding class for a layout is set only by this case; nothing links its name to
            // the layout's name. Renaming a layout therefore means updating its put, its tag
            // string here and the layout name in the error message together.
            case  LAYOUT_ACTIVITYDASHBOARD: {
                // Calling equals on the literal returns false for a tag of any other type, such as
                // an Integer. A non-String tag therefore falls through to the throw below instead
                // of causing a ClassCastException.
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new RideInProgressBinding(bindingComponent, view);
                }
                // Reached only for a non-null tag that is not exactly
                // "layout/activity_dashboard_0"; for example, a tag ending in _1 also fails. The
                // tag is concatenated through its toString, so the value actually received appears
                // in the message.
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEMOWARNING: {
                if ("layout/activity_demo_warning_0".equals(tag)) {
                    return new ApiErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_demo_warning is invalid. Received: " + tag);
            }
            // Id 3. The _0 suffix is part of the exact string being compared, so this layout
            // accepts only that one tag value.
            case  LAYOUT_ACTIVITYNOINTERNETFLOATR: {
                if ("layout/activity_no_internet_floatr_0".equals(tag)) {
                    return new NoInternetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_no_internet_floatr is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOINTERNETMICROFLOATR: {
                if ("layout/activity_no_internet_micro_floatr_0".equals(tag)) {
                    return new NoInternetFloaterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_no_internet_micro_floatr is invalid. Received: " + tag);
            }
            // bike_callout (5) and bike_callout_short (6) expect different tags. A view inflated
            // from one therefore cannot be bound through the other's id; the call throws instead.
            case  LAYOUT_BIKECALLOUT: {
                if ("layout/bike_callout_0".equals(tag)) {
                    return new MarkerCalloutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bike_callout is invalid. Received: " + tag);
            }
            // Id 6 builds BikeNameItemBinding, while item_bike_name at 104 builds
            // BikeStatusBinding in createBindingFor101To150.
            case  LAYOUT_BIKECALLOUTSHORT: {
                if ("layout/bike_callout_short_0".equals(tag)) {
                    return new BikeNameItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bike_callout_short is invalid. Received: " + tag);
            }
            case  LAYOUT_BIKEDETAILSDATAITEM: {
                if ("layout/bike_details_data_item_0".equals(tag)) {
                    return new LongPressTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bike_details_data_item is invalid. Received: " + tag);
            }
            case  LAYOUT_BIKEDETAILSNOTLOGGEDIN: {
                if ("layout/bike_details_not_logged_in_0".equals(tag)) {
                    return new LoginErrorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bike_details_not_logged_in is invalid. Received: " + tag);
            }
            case  LAYOUT_BIKEDETAILSWIDGET: {
                if ("layout/bike_details_widget_0".equals(tag)) {
                    return new BikeSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bike_details_widget is invalid. Received: " + tag);
            }
            // Id 10 constructs a class ending in Impl, while id 9 above constructs one without
            // that suffix. Each case names its own concrete class, so neither case can stand in
            // for the other.
            case  LAYOUT_BIKEDETAILSWIDGETNOINTERNET: {
                if ("layout/bike_details_widget_no_internet_0".equals(tag)) {
                    return new BikeDetailsWidgetNoInternetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for bike_details_widget_no_internet is invalid. Received: " + tag);
            }
            case  LAYOUT_BTNFACEBOOK: {
                if ("layout/btn_facebook_0".equals(tag)) {
                    return new LoginActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for btn_facebook is invalid. Received: " + tag);
            }
            // Like every case in these methods, this one either returns or throws. No case can
            // fall through into the next one's block.
            case  LAYOUT_BTNGOOGLE: {
                if ("layout/btn_google_0".equals(tag)) {
                    return new BtnGoogleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for btn_google is invalid. Received: " + tag);
            }
            // Id 13 passes along the same bindingComponent the caller supplied. This method
            // neither inspects nor replaces that component, and the same holds for every case.
            case  LAYOUT_CONNECTIVITYINSURANCEDETAILSDATAITEM: {
                if ("layout/connectivity_insurance_details_data_item_0".equals(tag)) {
                    return new InfoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for connectivity_insurance_details_data_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTYOURBIKE: {
                if ("layout/fragment_about_your_bike_0".equals(tag)) {
                    return new VehicleCardsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_your_bike is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTABOUTYOURBIKECARD: {
                if ("layout/fragment_about_your_bike_card_0".equals(tag)) {
                    return new CardInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_your_bike_card is invalid. Received: " + tag);
            }
            // Id 16. fragment_activity_center_webview at id 17 is a separate case with its own tag
            // and its own class, WebViewFragmentBindingImpl.
            case  LAYOUT_FRAGMENTACTIVITYCENTER: {
                if ("layout/fragment_activity_center_0".equals(tag)) {
                    return new FragmentActivityCenterBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_activity_center is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACTIVITYCENTERWEBVIEW: {
                if ("layout/fragment_activity_center_webview_0".equals(tag)) {
                    return new WebViewFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_activity_center_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTASSISTANCE: {
                if ("layout/fragment_assistance_0".equals(tag)) {
                    return new AssistanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_assistance is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBATTERYDETAILS: {
                if ("layout/fragment_battery_details_0".equals(tag)) {
                    return new BatteryStatusBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_battery_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBIKECONTROLS: {
                if ("layout/fragment_bike_controls_0".equals(tag)) {
                    return new DigitalLockControlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bike_controls is invalid. Received: " + tag);
            }
            // Id 21. In getDataBinder, (21 - 1) / 50 = 0 routes it to this method.
            case  LAYOUT_FRAGMENTBIKEDASHBOARD: {
                if ("layout/fragment_bike_dashboard_0".equals(tag)) {
                    return new FragmentBikeDashboardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bike_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBIKEDETAILSEDIT: {
                if ("layout/fragment_bike_details_edit_0".equals(tag)) {
                    return new FragmentBikeDetailsEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bike_details_edit is invalid. Received: " + tag);
            }
            // Id 23 builds ImeiEntryBindingImpl. fragment_register_bike_imei_no at id 73 builds
            // ImeiEntryBinding in the second method. The two layouts use related class names but
            // go through separate cases.
            case  LAYOUT_FRAGMENTBIKEIMEINODASHBOARD: {
                if ("layout/fragment_bike_imei_no_dashboard_0".equals(tag)) {
                    return new ImeiEntryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bike_imei_no_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBIKEREGISTRATION: {
                if ("layout/fragment_bike_registration_0".equals(tag)) {
                    return new FragmentBikeRegistrationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bike_registration is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBIKEREMOVE: {
                if ("layout/fragment_bike_remove_0".equals(tag)) {
                    return new FragmentBikeRemoveBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bike_remove is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBIKESWITCH: {
                if ("layout/fragment_bike_switch_0".equals(tag)) {
                    return new BikeSwitchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bike_switch is invalid. Received: " + tag);
            }
            // fragment_bluetooth_connect (27) builds BikeRegistrationBinding, and
            // fragment_frame_search_warning (45) builds BikeRegistrationBindingImpl. These are
            // separate cases with separate tags.
            case  LAYOUT_FRAGMENTBLUETOOTHCONNECT: {
                if ("layout/fragment_bluetooth_connect_0".equals(tag)) {
                    return new BikeRegistrationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bluetooth_connect is invalid. Received: " + tag);
            }
            // fragment_bluetooth_permission (28) builds BluetoothOnboardingBinding, while
            // fragment_bluetooth_search_success (30) builds BluetoothOnboardingBindingImpl.
            case  LAYOUT_FRAGMENTBLUETOOTHPERMISSION: {
                if ("layout/fragment_bluetooth_permission_0".equals(tag)) {
                    return new BluetoothOnboardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bluetooth_permission is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLUETOOTHSEARCH: {
                if ("layout/fragment_bluetooth_search_0".equals(tag)) {
                    return new FragmentBluetoothSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bluetooth_search is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLUETOOTHSEARCHSUCCESS: {
                if ("layout/fragment_bluetooth_search_success_0".equals(tag)) {
                    return new BluetoothOnboardingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bluetooth_search_success is invalid. Received: " + tag);
            }
            // Id 31 differs from fragment_bluetooth_search at id 29 only by the _searching_error
            // suffix. Because the tag is compared in full, each accepts only its own tag.
            case  LAYOUT_FRAGMENTBLUETOOTHSEARCHINGERROR: {
                if ("layout/fragment_bluetooth_searching_error_0".equals(tag)) {
                    return new FragmentBluetoothSearchingErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bluetooth_searching_error is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLUETOOTHTROUBLESHOOTING: {
                if ("layout/fragment_bluetooth_troubleshooting_0".equals(tag)) {
                    return new FragmentBluetoothTroubleshootingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bluetooth_troubleshooting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCAPTUREPICTURE: {
                if ("layout/fragment_capture_picture_0".equals(tag)) {
                    return new CaptureBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_capture_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCNTEMAILSENTACKNOWLEDGEMENT: {
                if ("layout/fragment_cnt_email_sent_acknowledgement_0".equals(tag)) {
                    return new EmailSentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cnt_email_sent_acknowledgement is invalid. Received: " + tag);
            }
            // Ids 34 to 36 share a name prefix but each constructs a different class:
            // EmailSentBinding, FragmentCntLoginBindingImpl and ResetPasswordBindingImpl.
            case  LAYOUT_FRAGMENTCNTLOGIN: {
                if ("layout/fragment_cnt_login_0".equals(tag)) {
                    return new FragmentCntLoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cnt_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCNTRESET: {
                if ("layout/fragment_cnt_reset_0".equals(tag)) {
                    return new ResetPasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cnt_reset is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONNECTIVITYDETAILS: {
                if ("layout/fragment_connectivity_details_0".equals(tag)) {
                    return new SubscriptionStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_connectivity_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCRASHDETECTION: {
                if ("layout/fragment_crash_detection_0".equals(tag)) {
                    return new FragmentCrashDetectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_crash_detection is invalid. Received: " + tag);
            }
            // Id 39. fragment_activity_center_webview (17) and fragment_login_webview (59) are
            // other web view layouts, each with its own case and class.
            case  LAYOUT_FRAGMENTCUSTOMWEBVIEW: {
                if ("layout/fragment_custom_webview_0".equals(tag)) {
                    return new WebViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_custom_webview is invalid. Received: " + tag);
            }
            // Id 40, fragment_dashboard. It is separate from activity_dashboard at id 1, which
            // builds RideInProgressBinding.
            case  LAYOUT_FRAGMENTDASHBOARD: {
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new FragmentDashboardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEALER: {
                if ("layout/fragment_dealer_0".equals(tag)) {
                    return new LinkedDealerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dealer is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEALERSMAP: {
                if ("layout/fragment_dealers_map_0".equals(tag)) {
                    return new DealerSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dealers_map is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDIGITALLOCK: {
                if ("layout/fragment_digital_lock_0".equals(tag)) {
                    return new LockBikeCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_digital_lock is invalid. Received: " + tag);
            }
            // fragment_disclaimer (44) builds TermsConditionsBinding, while
            // fragment_privacy_agreement (66) builds TermsConditionBinding. The two class names
            // differ only by the final s.
            case  LAYOUT_FRAGMENTDISCLAIMER: {
                if ("layout/fragment_disclaimer_0".equals(tag)) {
                    return new TermsConditionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_disclaimer is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFRAMESEARCHWARNING: {
                if ("layout/fragment_frame_search_warning_0".equals(tag)) {
                    return new BikeRegistrationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_frame_search_warning is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFRIENDLIST: {
                if ("layout/fragment_friend_list_0".equals(tag)) {
                    return new FriendListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGEOFENCEEDITOR: {
                if ("layout/fragment_geofence_editor_0".equals(tag)) {
                    return new GeofenceCreateEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_geofence_editor is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGEOFENCESCARD: {
                if ("layout/fragment_geofences_card_0".equals(tag)) {
                    return new GeofenceListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_geofences_card is invalid. Received: " + tag);
            }
            // Id 49. The three geofence layouts at 47, 48 and 49 build GeofenceCreateEditBinding,
            // GeofenceListBinding and GeofenceDetailsBindingImpl.
            case  LAYOUT_FRAGMENTGEOFENCESMAP: {
                if ("layout/fragment_geofences_map_0".equals(tag)) {
                    return new GeofenceDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_geofences_map is invalid. Received: " + tag);
            }
            // Id 50, the last case of this method, since (50 - 1) / 50 = 0 keeps it here.
            case  LAYOUT_FRAGMENTHEALTHSTATISTICDASHBOARD: {
                if ("layout/fragment_health_statistic_dashboard_0".equals(tag)) {
                    return new StatisticDashboardBinding(bindingComponent, view);
                }
                // As in every throw in these methods, the message names the layout without the
                // layout/ prefix or the _0 suffix that the expected tag carries.
                throw new IllegalArgumentException("The tag for fragment_health_statistic_dashboard is invalid. Received: " + tag);
            }
        }
        // Reached only if an id routed here has no case above. Every id from 1 to 50 has a case,
        // so ids taken from layoutCodes never get here.
        return null;
    }

    /**
     * Builds the binding for local ids 51 to 100, with the same contract as createBindingFor1To50:
     * exactly one accepted tag per layout, the paired class constructed on a match, and
     * IllegalArgumentException on any other non-null tag.
     */
    private final ViewDataBinding createBindingFor51To100(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        // Every id routed here satisfies (id - 1) / 50 = 1, which means it lies between 51 and
        // 100.
        switch(localizedLayoutId) {
            // Id 51 opens this block: (51 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTIMEIERROR: {
                if ("layout/fragment_imei_error_0".equals(tag)) {
                    return new FragmentImeiErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_imei_error is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINSURANCEDETAILS: {
                if ("layout/fragment_insurance_details_0".equals(tag)) {
                    return new InsuranceSubscriptionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_insurance_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINVITEFRIEND: {
                if ("layout/fragment_invite_friend_0".equals(tag)) {
                    return new FragmentInviteFriendBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
            }
            // fragment_loading (54) builds SplashBinding; this case is the only place that pairing
            // is set.
            case  LAYOUT_FRAGMENTLOADING: {
                if ("layout/fragment_loading_0".equals(tag)) {
                    return new SplashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOCATIONCARD: {
                if ("layout/fragment_location_card_0".equals(tag)) {
                    return new BikeLocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_location_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOCATIONHISTORY: {
                if ("layout/fragment_location_history_0".equals(tag)) {
                    return new MapScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_location_history is invalid. Received: " + tag);
            }
            // fragment_location_history (56) and its date picker (57) expect different tags, so a
            // date picker view cannot be bound as the history screen.
            case  LAYOUT_FRAGMENTLOCATIONHISTORYDATEPICKER: {
                if ("layout/fragment_location_history_date_picker_0".equals(tag)) {
                    return new CalendarDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_location_history_date_picker is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINMENU: {
                if ("layout/fragment_login_menu_0".equals(tag)) {
                    return new LoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_menu is invalid. Received: " + tag);
            }
            // Id 59 builds FragmentLoginWebviewBindingImpl. Ids 58, 60 and 61 are neighbouring
            // login layouts, each with its own class.
            case  LAYOUT_FRAGMENTLOGINWEBVIEW: {
                if ("layout/fragment_login_webview_0".equals(tag)) {
                    return new FragmentLoginWebviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINWITH: {
                if ("layout/fragment_login_with_0".equals(tag)) {
                    return new LoginButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_with is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINWITHEMAIL: {
                if ("layout/fragment_login_with_email_0".equals(tag)) {
                    return new FragmentLoginWithEmailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_with_email is invalid. Received: " + tag);
            }
            // fragment_map_switcher (62) builds MapTypeBindingImpl.
            // layout_map_container_history_dealer (171) builds MapTypeBinding in
            // createBindingFor151To200.
            case  LAYOUT_FRAGMENTMAPSWITCHER: {
                if ("layout/fragment_map_switcher_0".equals(tag)) {
                    return new MapTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_map_switcher is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNEWADDPICTURE: {
                if ("layout/fragment_new_add_picture_0".equals(tag)) {
                    return new OnboardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_add_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTCONNECTEDBIKEDETAILS: {
                if ("layout/fragment_not_connected_bike_details_0".equals(tag)) {
                    return new FragmentNotConnectedBikeDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_not_connected_bike_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
                if ("layout/fragment_notification_settings_0".equals(tag)) {
                    return new NotificationSettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
            }
            // Id 66 builds TermsConditionBinding; compare fragment_disclaimer at 44, which builds
            // TermsConditionsBinding.
            case  LAYOUT_FRAGMENTPRIVACYAGREEMENT: {
                if ("layout/fragment_privacy_agreement_0".equals(tag)) {
                    return new TermsConditionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_privacy_agreement is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRANGE: {
                if ("layout/fragment_range_0".equals(tag)) {
                    return new RangeMapBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_range is invalid. Received: " + tag);
            }
            // The recover-data layouts at 68, 69 and 70 build BikeDetailsBinding,
            // RecoveryPartnerItemBinding and UserProfileBinding, in that order.
            case  LAYOUT_FRAGMENTRECOVERDATABIKE: {
                if ("layout/fragment_recover_data_bike_0".equals(tag)) {
                    return new BikeDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recover_data_bike is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECOVERDATACONFIRM: {
                if ("layout/fragment_recover_data_confirm_0".equals(tag)) {
                    return new RecoveryPartnerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recover_data_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRECOVERDATAUSER: {
                if ("layout/fragment_recover_data_user_0".equals(tag)) {
                    return new UserProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_recover_data_user is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREGISTERBIKEACTIVATIONCODE: {
                if ("layout/fragment_register_bike_activation_code_0".equals(tag)) {
                    return new FragmentRegisterBikeActivationCodeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_bike_activation_code is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREGISTERBIKEFRAMENO: {
                if ("layout/fragment_register_bike_frame_no_0".equals(tag)) {
                    return new EnterFrameNoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_bike_frame_no is invalid. Received: " + tag);
            }
            // Id 73 builds ImeiEntryBinding, which is distinct from ImeiEntryBindingImpl at id 23.
            case  LAYOUT_FRAGMENTREGISTERBIKEIMEINO: {
                if ("layout/fragment_register_bike_imei_no_0".equals(tag)) {
                    return new ImeiEntryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_bike_imei_no is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREGISTERFRAMEONLY: {
                if ("layout/fragment_register_frame_only_0".equals(tag)) {
                    return new FragmentRegisterFrameOnlyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_register_frame_only is invalid. Received: " + tag);
            }
            // Id 75: (75 - 1) / 50 = 1 routes it to this method.
            case  LAYOUT_FRAGMENTRIDE: {
                if ("layout/fragment_ride_0".equals(tag)) {
                    return new RideCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRIDEBATTERY: {
                if ("layout/fragment_ride_battery_0".equals(tag)) {
                    return new BatteryStatisticBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_battery is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRIDEDETAILS: {
                if ("layout/fragment_ride_details_0".equals(tag)) {
                    return new FragmentRideDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_details is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRIDEINPROGRESS: {
                if ("layout/fragment_ride_in_progress_0".equals(tag)) {
                    return new TrackRideBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_in_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRIDELIST: {
                if ("layout/fragment_ride_list_0".equals(tag)) {
                    return new RidesListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRIDELOADING: {
                if ("layout/fragment_ride_loading_0".equals(tag)) {
                    return new FragmentRideLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRIDESUMMARY: {
                if ("layout/fragment_ride_summary_0".equals(tag)) {
                    return new FragmentRideSummaryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRIDEWARNING: {
                if ("layout/fragment_ride_warning_0".equals(tag)) {
                    return new RideIssuesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_warning is invalid. Received: " + tag);
            }
            // fragment_ride_warning (82) and fragment_ride_warning_box (83) differ only by the
            // _box suffix in their tags. Exact matching keeps them apart, so neither can accept
            // the other's view.
            case  LAYOUT_FRAGMENTRIDEWARNINGBOX: {
                if ("layout/fragment_ride_warning_box_0".equals(tag)) {
                    return new ExpandableCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_warning_box is invalid. Received: " + tag);
            }
            // The expected tag spells rides in the plural, so "layout/fragment_ride_card_0" would
            // not match and would throw.
            case  LAYOUT_FRAGMENTRIDESCARD: {
                if ("layout/fragment_rides_card_0".equals(tag)) {
                    return new FragmentRidesCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rides_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCANBIKEFRAMENODASHBOARD: {
                if ("layout/fragment_scan_bike_frame_no_dashboard_0".equals(tag)) {
                    return new FragmentScanBikeFrameNoDashboardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_bike_frame_no_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCANNER: {
                if ("layout/fragment_scanner_0".equals(tag)) {
                    return new QrScannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTCONTACT: {
                if ("layout/fragment_select_contact_0".equals(tag)) {
                    return new DealerFriendsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTINGS: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new SettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSNAPPICTURE: {
                if ("layout/fragment_snap_picture_0".equals(tag)) {
                    return new BikeRegistrationPhotoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_snap_picture is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTATISTICDETAILSCHART: {
                if ("layout/fragment_statistic_details_chart_0".equals(tag)) {
                    return new StatisticsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_statistic_details_chart is invalid. Received: " + tag);
            }
            // Id 91 builds FragmentStatisticWeekReportBindingImpl. The weekly report pieces in
            // later blocks, such as 188 and 192, use other classes.
            case  LAYOUT_FRAGMENTSTATISTICWEEKREPORT: {
                if ("layout/fragment_statistic_week_report_0".equals(tag)) {
                    return new FragmentStatisticWeekReportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_statistic_week_report is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHEFTCASE: {
                if ("layout/fragment_theft_case_0".equals(tag)) {
                    return new FragmentTheftCaseBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_theft_case is invalid. Received: " + tag);
            }
            // fragment_theft_lock (93) builds BikeDashboardBinding, while fragment_bike_dashboard
            // (21) builds FragmentBikeDashboardBindingImpl.
            case  LAYOUT_FRAGMENTTHEFTLOCK: {
                if ("layout/fragment_theft_lock_0".equals(tag)) {
                    return new BikeDashboardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_theft_lock is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTING: {
                if ("layout/fragment_troubleshooting_0".equals(tag)) {
                    return new DeviceSettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTINGCARD: {
                if ("layout/fragment_troubleshooting_card_0".equals(tag)) {
                    return new TroubleshootingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooting_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTINGONBOARDING: {
                if ("layout/fragment_troubleshooting_onboarding_0".equals(tag)) {
                    return new TroubleshootingOnBoardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooting_onboarding is invalid. Received: " + tag);
            }
            // fragment_ts_diagnosis_card (97) builds LocationOnBoardingBinding; the pairing exists
            // only in this case.
            case  LAYOUT_FRAGMENTTSDIAGNOSISCARD: {
                if ("layout/fragment_ts_diagnosis_card_0".equals(tag)) {
                    return new LocationOnBoardingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ts_diagnosis_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTSISSUES: {
                if ("layout/fragment_ts_issues_0".equals(tag)) {
                    return new TroubleshootBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ts_issues is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIEWBIKEPROFILE: {
                if ("layout/fragment_view_bike_profile_0".equals(tag)) {
                    return new AllSetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_view_bike_profile is invalid. Received: " + tag);
            }
            // Id 100, the last case here: (100 - 1) / 50 = 1.
            case  LAYOUT_FRAGMENTWEEKPICKER: {
                if ("layout/fragment_week_picker_0".equals(tag)) {
                    return new WeekSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_week_picker is invalid. Received: " + tag);
            }
        }
        // Every id from 51 to 100 has a case above, so ids taken from layoutCodes do not reach
        // this return.
        return null;
    }

    /**
     * Builds the binding for local ids 101 to 150. Each case accepts one exact tag, constructs the
     * paired class on a match, and otherwise throws IllegalArgumentException with the received tag
     * in the message.
     */
    private final ViewDataBinding createBindingFor101To150(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 101: (101 - 1) / 50 = 2.
            case  LAYOUT_FRAGMENTWELCOMEPAGE: {
                if ("layout/fragment_welcome_page_0".equals(tag)) {
                    return new TitleDescriptionImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome_page is invalid. Received: " + tag);
            }
            // Id 102 differs from 101 by one letter. Each tag is compared in full, so each layout
            // gets its own class: WelcomeBinding here, TitleDescriptionImageBinding above.
            case  LAYOUT_FRAGMENTWELCOMEPAGES: {
                if ("layout/fragment_welcome_pages_0".equals(tag)) {
                    return new WelcomeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome_pages is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWELCOMETOUR: {
                if ("layout/fragment_welcome_tour_0".equals(tag)) {
                    return new FragmentWelcomeTourBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome_tour is invalid. Received: " + tag);
            }
            // item_bike_name (104) builds BikeStatusBinding, while bike_callout_short (6) builds
            // BikeNameItemBinding.
            case  LAYOUT_ITEMBIKENAME: {
                if ("layout/item_bike_name_0".equals(tag)) {
                    return new BikeStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bike_name is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONTROLDIGITALLOCKBIG: {
                if ("layout/item_control_digital_lock_big_0".equals(tag)) {
                    return new LockStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_control_digital_lock_big is invalid. Received: " + tag);
            }
            // The big and small digital lock items (105 and 106) build LockStatusBinding and
            // ItemControlDigitalLockSmallBindingImpl respectively.
            case  LAYOUT_ITEMCONTROLDIGITALLOCKSMALL: {
                if ("layout/item_control_digital_lock_small_0".equals(tag)) {
                    return new ItemControlDigitalLockSmallBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_control_digital_lock_small is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCONTROLMOTOR: {
                if ("layout/item_control_motor_0".equals(tag)) {
                    return new BikeMotorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_control_motor is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDEALERNEARBY: {
                if ("layout/item_dealer_nearby_0".equals(tag)) {
                    return new ItemDealerNearbyBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_dealer_nearby is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRANGEMAP: {
                if ("layout/item_range_map_0".equals(tag)) {
                    return new BikeRangeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_range_map is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRECOVERPHOTO: {
                if ("layout/item_recover_photo_0".equals(tag)) {
                    return new SelectionOverlayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_recover_photo is invalid. Received: " + tag);
            }
            // layout_api_error (111) builds LayoutApiErrorBindingImpl, while activity_demo_warning
            // (2) builds ApiErrorBinding.
            case  LAYOUT_LAYOUTAPIERROR: {
                if ("layout/layout_api_error_0".equals(tag)) {
                    return new LayoutApiErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_api_error is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBATTERYSTATISTICMARKERVIEW: {
                if ("layout/layout_battery_statistic_marker_view_0".equals(tag)) {
                    return new LayoutBatteryStatisticMarkerViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_battery_statistic_marker_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBIKELOCATIONSTATUS: {
                if ("layout/layout_bike_location_status_0".equals(tag)) {
                    return new LayoutBikeLocationStatusBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bike_location_status is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBIKEONOFFCARD: {
                if ("layout/layout_bike_on_off_card_0".equals(tag)) {
                    return new LayoutBikeOnOffCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bike_on_off_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBIKEREGISTRATIONLOTTIETOPVIEW: {
                if ("layout/layout_bike_registration_lottie_top_view_0".equals(tag)) {
                    return new OnboardingTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bike_registration_lottie_top_view is invalid. Received: " + tag);
            }
            // Id 116 builds FormIndicatorsBinding; the registration top view at 115 builds
            // OnboardingTitleBinding.
            case  LAYOUT_LAYOUTBIKEREGISTRATIONPROGRESS: {
                if ("layout/layout_bike_registration_progress_0".equals(tag)) {
                    return new FormIndicatorsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bike_registration_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBIKESWITCHITEMCARD: {
                if ("layout/layout_bike_switch_item_card_0".equals(tag)) {
                    return new LayoutBikeSwitchItemCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bike_switch_item_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBLUETOOTHONBOARDINGBUTTONS: {
                if ("layout/layout_bluetooth_onboarding_buttons_0".equals(tag)) {
                    return new ActionButtonsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bluetooth_onboarding_buttons is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBULLETPOINTSCARD: {
                if ("layout/layout_bullet_points_card_0".equals(tag)) {
                    return new TripInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_bullet_points_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCHANGEPHOTOOPTIONS: {
                if ("layout/layout_change_photo_options_0".equals(tag)) {
                    return new ChangePhotoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_change_photo_options is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCONNECTIVITYDETAILS: {
                if ("layout/layout_connectivity_details_0".equals(tag)) {
                    return new SubscriptionDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_connectivity_details is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCRASHDETECTIONSWITCH: {
                if ("layout/layout_crash_detection_switch_0".equals(tag)) {
                    return new UseMyDataBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_crash_detection_switch is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDAILYBARWEEKLYREPORT: {
                if ("layout/layout_daily_bar_weekly_report_0".equals(tag)) {
                    return new DashLineBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_daily_bar_weekly_report is invalid. Received: " + tag);
            }
            // layout_daily_bar_weekly_report (123) and layout_day_bar_weekly_report (124) have
            // near-identical names. They build DashLineBinding and RootBinding, and only the exact
            // tag decides which.
            case  LAYOUT_LAYOUTDAYBARWEEKLYREPORT: {
                if ("layout/layout_day_bar_weekly_report_0".equals(tag)) {
                    return new RootBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_day_bar_weekly_report is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDEALERINFO: {
                if ("layout/layout_dealer_info_0".equals(tag)) {
                    return new LayoutDealerInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_dealer_info is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDEALERINFOCARD: {
                if ("layout/layout_dealer_info_card_0".equals(tag)) {
                    return new DealerInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_dealer_info_card is invalid. Received: " + tag);
            }
            // The dealer layouts at 125, 126 and 127 build LayoutDealerInfoBindingImpl,
            // DealerInfoBindingImpl and LayoutDealerInformationDataItemBindingImpl.
            case  LAYOUT_LAYOUTDEALERINFORMATIONDATAITEM: {
                if ("layout/layout_dealer_information_data_item_0".equals(tag)) {
                    return new LayoutDealerInformationDataItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_dealer_information_data_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDELETEFRIENDWARNING: {
                if ("layout/layout_delete_friend_warning_0".equals(tag)) {
                    return new DeleteFriendBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_delete_friend_warning is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYCONTACT: {
                if ("layout/layout_empty_contact_0".equals(tag)) {
                    return new ContactEmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYGEOFENCECARD: {
                if ("layout/layout_empty_geofence_card_0".equals(tag)) {
                    return new GeofenceEmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_geofence_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEMPTYRIDESCARD: {
                if ("layout/layout_empty_rides_card_0".equals(tag)) {
                    return new RidesEmptyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty_rides_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTERROR: {
                if ("layout/layout_error_0".equals(tag)) {
                    return new LayoutErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_error is invalid. Received: " + tag);
            }
            // layout_error (132) builds LayoutErrorBindingImpl, while
            // layout_error_bike_registration (133) builds ErrorFrameBinding.
            case  LAYOUT_LAYOUTERRORBIKEREGISTRATION: {
                if ("layout/layout_error_bike_registration_0".equals(tag)) {
                    return new ErrorFrameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_error_bike_registration is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFLOATERCARD: {
                if ("layout/layout_floater_card_0".equals(tag)) {
                    return new FloaterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_floater_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTGEOFENCEPAGERITEM: {
                if ("layout/layout_geofence_pager_item_0".equals(tag)) {
                    return new GeofenceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_geofence_pager_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHEADERCAPTURE: {
                if ("layout/layout_header_capture_0".equals(tag)) {
                    return new BikeControlItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_header_capture is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHEADERSCAN: {
                if ("layout/layout_header_scan_0".equals(tag)) {
                    return new ClickableTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_header_scan is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHEADERTITLESUBTITLE: {
                if ("layout/layout_header_title_subtitle_0".equals(tag)) {
                    return new AccountActionsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_header_title_subtitle is invalid. Received: " + tag);
            }
            // Id 139 extends the name of id 138, yet builds its own class; id 138 builds
            // AccountActionsBindingImpl.
            case  LAYOUT_LAYOUTHEADERTITLESUBTITLEBIKEREGISTRATIONERROR: {
                if ("layout/layout_header_title_subtitle_bike_registration_error_0".equals(tag)) {
                    return new LayoutHeaderTitleSubtitleBikeRegistrationErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_header_title_subtitle_bike_registration_error is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINFORMATIONTEXT: {
                if ("layout/layout_information_text_0".equals(tag)) {
                    return new LayoutInformationTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_information_text is invalid. Received: " + tag);
            }
            // Id 141 builds InformationTextWithTitleBinding, and id 140 builds
            // LayoutInformationTextBindingImpl.
            case  LAYOUT_LAYOUTINFORMATIONTEXTWITHTITLE: {
                if ("layout/layout_information_text_with_title_0".equals(tag)) {
                    return new InformationTextWithTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_information_text_with_title is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINSUREDCARD: {
                if ("layout/layout_insured_card_0".equals(tag)) {
                    return new LayoutInsuredCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_insured_card is invalid. Received: " + tag);
            }
            // Id 143 builds LayoutInsuredIsCancelledCardBindingImpl, and id 142 builds
            // LayoutInsuredCardBindingImpl.
            case  LAYOUT_LAYOUTINSUREDISCANCELLEDCARD: {
                if ("layout/layout_insured_is_cancelled_card_0".equals(tag)) {
                    return new LayoutInsuredIsCancelledCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_insured_is_cancelled_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINVITEURLCONTAINER: {
                if ("layout/layout_invite_url_container_0".equals(tag)) {
                    return new InviteUrlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_invite_url_container is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMACTIVITYCENTERBODY: {
                if ("layout/layout_item_activity_center_body_0".equals(tag)) {
                    return new ActivityItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_activity_center_body is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMACTIVITYCENTEREMPTY: {
                if ("layout/layout_item_activity_center_empty_0".equals(tag)) {
                    return new EmptyNotificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_activity_center_empty is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMCONTACT: {
                if ("layout/layout_item_contact_0".equals(tag)) {
                    return new InviteContactBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_contact is invalid. Received: " + tag);
            }
            // layout_item_friend (148) builds InviteCardBinding, while layout_item_contact (147)
            // builds InviteContactBinding.
            case  LAYOUT_LAYOUTITEMFRIEND: {
                if ("layout/layout_item_friend_0".equals(tag)) {
                    return new InviteCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_friend is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMGEOFENCECARD: {
                if ("layout/layout_item_geofence_card_0".equals(tag)) {
                    return new LayoutItemGeofenceCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_geofence_card is invalid. Received: " + tag);
            }
            // Id 150, the last of this block: (150 - 1) / 50 = 2.
            case  LAYOUT_LAYOUTITEMHEALTHDASHBOARD: {
                if ("layout/layout_item_health_dashboard_0".equals(tag)) {
                    return new StatisticDashboardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_health_dashboard is invalid. Received: " + tag);
            }
        }
        // Every id from 101 to 150 has a case above, so ids from layoutCodes do not reach this
        // return.
        return null;
    }

    /**
     * Builds the binding for local ids 151 to 200, with the same rule as the other creation
     * methods: one exact tag per layout, the paired class on a match, IllegalArgumentException
     * otherwise.
     */
    private final ViewDataBinding createBindingFor151To200(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 151: (151 - 1) / 50 = 3. layout_item_location_history_filter_menu (151) and
            // layout_location_history_filter_menu (166) are separate resources with separate
            // classes.
            case  LAYOUT_LAYOUTITEMLOCATIONHISTORYFILTERMENU: {
                if ("layout/layout_item_location_history_filter_menu_0".equals(tag)) {
                    return new LayoutItemLocationHistoryFilterMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_location_history_filter_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMLOCATIONONBOARDINGHEADER: {
                if ("layout/layout_item_location_onboarding_header_0".equals(tag)) {
                    return new LocationHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_location_onboarding_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMLOCATIONONBOARDINGPAGER: {
                if ("layout/layout_item_location_onboarding_pager_0".equals(tag)) {
                    return new LayoutItemLocationOnboardingPagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_location_onboarding_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMMAPTYPE: {
                if ("layout/layout_item_map_type_0".equals(tag)) {
                    return new LayoutItemMapTypeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_map_type is invalid. Received: " + tag);
            }
            // Id 155 builds InviteItemBinding; the pairing lives only here.
            case  LAYOUT_LAYOUTITEMPENDINGFRIENDREQUEST: {
                if ("layout/layout_item_pending_friend_request_0".equals(tag)) {
                    return new InviteItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_pending_friend_request is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMRIDE: {
                if ("layout/layout_item_ride_0".equals(tag)) {
                    return new LayoutItemRideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_ride is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMRIDEHEADER: {
                if ("layout/layout_item_ride_header_0".equals(tag)) {
                    return new LayoutItemRideHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_ride_header is invalid. Received: " + tag);
            }
            // layout_item_rides_card (158) builds RideItemBinding, while layout_item_ride (156)
            // builds LayoutItemRideBindingImpl.
            case  LAYOUT_LAYOUTITEMRIDESCARD: {
                if ("layout/layout_item_rides_card_0".equals(tag)) {
                    return new RideItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_rides_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMSETTINGSHEADER: {
                if ("layout/layout_item_settings_header_0".equals(tag)) {
                    return new LayoutItemSettingsHeaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_settings_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMSETTINGSROW: {
                if ("layout/layout_item_settings_row_0".equals(tag)) {
                    return new OptionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_settings_row is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMSTATUSBAR: {
                if ("layout/layout_item_status_bar_0".equals(tag)) {
                    return new LocationStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_status_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMTSONBOARDINGPAGER: {
                if ("layout/layout_item_ts_onboarding_pager_0".equals(tag)) {
                    return new OnBoardingPagerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_ts_onboarding_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLINKEDDEALERMOREINFOCARD: {
                if ("layout/layout_linked_dealer_more_info_card_0".equals(tag)) {
                    return new RightArrowCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_linked_dealer_more_info_card is invalid. Received: " + tag);
            }
            // The literal is compared character for character with the layout name as given,
            // layout_loading_progessbar. A tag with any other spelling throws.
            case  LAYOUT_LAYOUTLOADINGPROGESSBAR: {
                if ("layout/layout_loading_progessbar_0".equals(tag)) {
                    return new ProgressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_loading_progessbar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOCATIONHISTORYEMPTYCARD: {
                if ("layout/layout_location_history_empty_card_0".equals(tag)) {
                    return new EmptyHistoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_location_history_empty_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOCATIONHISTORYFILTERMENU: {
                if ("layout/layout_location_history_filter_menu_0".equals(tag)) {
                    return new LayoutLocationHistoryFilterMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_location_history_filter_menu is invalid. Received: " + tag);
            }
            // layout_location_history_onboarding (167) builds EmptyLayoutBinding, and
            // layout_location_on_boarding (168) builds LayoutLocationOnBoardingBindingImpl.
            case  LAYOUT_LAYOUTLOCATIONHISTORYONBOARDING: {
                if ("layout/layout_location_history_onboarding_0".equals(tag)) {
                    return new EmptyLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_location_history_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOCATIONONBOARDING: {
                if ("layout/layout_location_on_boarding_0".equals(tag)) {
                    return new LayoutLocationOnBoardingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_location_on_boarding is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOCKIMAGEHOLDER: {
                if ("layout/layout_lock_image_holder_0".equals(tag)) {
                    return new LayoutLockImageHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_lock_image_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOGINHEADER: {
                if ("layout/layout_login_header_0".equals(tag)) {
                    return new ToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_login_header is invalid. Received: " + tag);
            }
            // Id 171 builds MapTypeBinding; fragment_map_switcher at 62 builds MapTypeBindingImpl.
            case  LAYOUT_LAYOUTMAPCONTAINERHISTORYDEALER: {
                if ("layout/layout_map_container_history_dealer_0".equals(tag)) {
                    return new MapTypeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_map_container_history_dealer is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMICROFLOATR: {
                if ("layout/layout_micro_floatr_0".equals(tag)) {
                    return new LayoutMicroFloatrBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_micro_floatr is invalid. Received: " + tag);
            }
            // Id 173 is layout_microfloater_card, distinct from layout_micro_floatr at 172. Both
            // the tag and the class differ.
            case  LAYOUT_LAYOUTMICROFLOATERCARD: {
                if ("layout/layout_microfloater_card_0".equals(tag)) {
                    return new LayoutMicrofloaterCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_microfloater_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTNOTIFICATIONSETTINGSBODY: {
                if ("layout/layout_notification_settings_body_0".equals(tag)) {
                    return new CheckableItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_notification_settings_body is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPICKADEALER: {
                if ("layout/layout_pick_a_dealer_0".equals(tag)) {
                    return new PickDealerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_pick_a_dealer is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPICKEDDEALERCARD: {
                if ("layout/layout_picked_dealer_card_0".equals(tag)) {
                    return new DealerSelectorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_picked_dealer_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRANGENOTSET: {
                if ("layout/layout_range_not_set_0".equals(tag)) {
                    return new RangeNotSetBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_range_not_set is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRECOVERCALL: {
                if ("layout/layout_recover_call_0".equals(tag)) {
                    return new LayoutRecoverCallBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_recover_call is invalid. Received: " + tag);
            }
            // Id 179 builds CancelReportBinding. The recover layouts at 178 to 182 each have their
            // own class.
            case  LAYOUT_LAYOUTRECOVERDATAPAGER: {
                if ("layout/layout_recover_data_pager_0".equals(tag)) {
                    return new CancelReportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_recover_data_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRECOVERHELP: {
                if ("layout/layout_recover_help_0".equals(tag)) {
                    return new LayoutRecoverHelpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_recover_help is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRECOVERINFO: {
                if ("layout/layout_recover_info_0".equals(tag)) {
                    return new LayoutRecoverInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_recover_info is invalid. Received: " + tag);
            }
            // Id 182 builds LayoutRecoverInfoPagerBindingImpl, and id 181 builds
            // LayoutRecoverInfoBindingImpl.
            case  LAYOUT_LAYOUTRECOVERINFOPAGER: {
                if ("layout/layout_recover_info_pager_0".equals(tag)) {
                    return new LayoutRecoverInfoPagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_recover_info_pager is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRECOVERY: {
                if ("layout/layout_recovery_0".equals(tag)) {
                    return new StolenBikeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_recovery is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRIDETYPEINDICATORHOLDER: {
                if ("layout/layout_ride_type_indicator_holder_0".equals(tag)) {
                    return new LayoutRideTypeIndicatorHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ride_type_indicator_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRIDETYPEWEEKLYREPORT: {
                if ("layout/layout_ride_type_weekly_report_0".equals(tag)) {
                    return new LayoutRideTypeWeeklyReportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ride_type_weekly_report is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSELECTCONTACTCARD: {
                if ("layout/layout_select_contact_card_0".equals(tag)) {
                    return new ContactSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_select_contact_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSELECTOWNCONTACT: {
                if ("layout/layout_select_own_contact_0".equals(tag)) {
                    return new OwnContactCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_select_own_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTATHOLDERCARDWEEKLYREPORT: {
                if ("layout/layout_stat_holder_card_weekly_report_0".equals(tag)) {
                    return new WeeklyReportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_stat_holder_card_weekly_report is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTATISTICDETAILSINFO: {
                if ("layout/layout_statistic_details_info_0".equals(tag)) {
                    return new StatHolderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_statistic_details_info is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTATISTICHEADER: {
                if ("layout/layout_statistic_header_0".equals(tag)) {
                    return new StatisticHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_statistic_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTATISTICMARKERVIEW: {
                if ("layout/layout_statistic_marker_view_0".equals(tag)) {
                    return new StatMarkerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_statistic_marker_view is invalid. Received: " + tag);
            }
            // Id 192 builds ReportTextBinding, while layout_stat_holder_card_weekly_report at 188
            // builds WeeklyReportBinding.
            case  LAYOUT_LAYOUTSTATISTICWEEKLYREPORT: {
                if ("layout/layout_statistic_weekly_report_0".equals(tag)) {
                    return new ReportTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_statistic_weekly_report is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTATSBOX: {
                if ("layout/layout_stats_box_0".equals(tag)) {
                    return new TextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_stats_box is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSUBHEADERWITHLINE: {
                if ("layout/layout_sub_header_with_line_0".equals(tag)) {
                    return new SingleTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_sub_header_with_line is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSUBSCRIPTIONIMAGEHOLDER: {
                if ("layout/layout_subscription_image_holder_0".equals(tag)) {
                    return new RotatedCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_subscription_image_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTEXTLABEL: {
                if ("layout/layout_text_label_0".equals(tag)) {
                    return new CardTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_text_label is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTHEFTIMAGEHOLDER: {
                if ("layout/layout_theft_image_holder_0".equals(tag)) {
                    return new ProductIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_theft_image_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTIPWEEKLYREPORT: {
                if ("layout/layout_tip_weekly_report_0".equals(tag)) {
                    return new TipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_tip_weekly_report is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTROUBLESHOOTITEM: {
                if ("layout/layout_troubleshoot_item_0".equals(tag)) {
                    return new DetailRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_troubleshoot_item is invalid. Received: " + tag);
            }
            // Id 200, the last of this block: (200 - 1) / 50 = 3.
            case  LAYOUT_LAYOUTTSISSUEPAGE: {
                if ("layout/layout_ts_issue_page_0".equals(tag)) {
                    return new TroubleShootingDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_ts_issue_page is invalid. Received: " + tag);
            }
        }
        // Every id from 151 to 200 has a case above, so ids from layoutCodes do not reach this
        // return.
        return null;
    }

    /**
     * Builds the binding for local ids 201 to 209, the only block with fewer than 50 layouts. A
     * layout added as id 210 would need a case here, because getDataBinder would still route it to
     * this method.
     */
    private final ViewDataBinding createBindingFor201To209(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 201: (201 - 1) / 50 = 4.
            case  LAYOUT_LAYOUTWARNINGRIDE: {
                if ("layout/layout_warning_ride_0".equals(tag)) {
                    return new WarningBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_warning_ride is invalid. Received: " + tag);
            }
            // layout_week_picker_item (202) builds BikeAvatarBinding; the pairing exists only in
            // this case.
            case  LAYOUT_LAYOUTWEEKPICKERITEM: {
                if ("layout/layout_week_picker_item_0".equals(tag)) {
                    return new BikeAvatarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_week_picker_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LEVELTEMPLATE: {
                if ("layout/level_template_0".equals(tag)) {
                    return new LevelTemplateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for level_template is invalid. Received: " + tag);
            }
            // no_internet_micro_floatr (204) builds TitleButtonBinding, while
            // activity_no_internet_micro_floatr (4) builds NoInternetFloaterBinding.
            case  LAYOUT_NOINTERNETMICROFLOATR: {
                if ("layout/no_internet_micro_floatr_0".equals(tag)) {
                    return new TitleButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for no_internet_micro_floatr is invalid. Received: " + tag);
            }
            // Id 205 builds NoInternetPictFloatrBindingImpl, separate from
            // activity_no_internet_floatr at id 3.
            case  LAYOUT_NOINTERNETPICTFLOATR: {
                if ("layout/no_internet_pict_floatr_0".equals(tag)) {
                    return new NoInternetPictFloatrBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for no_internet_pict_floatr is invalid. Received: " + tag);
            }
            case  LAYOUT_NOSUBSCRIPTIONCARD: {
                if ("layout/no_subscription_card_0".equals(tag)) {
                    return new SeparatedCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for no_subscription_card is invalid. Received: " + tag);
            }
            case  LAYOUT_RIDEOVERVIEWDATAITEM: {
                if ("layout/ride_overview_data_item_0".equals(tag)) {
                    return new RideOverviewDataItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ride_overview_data_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RIDESETTINGSBUTTON: {
                if ("layout/ride_settings_button_0".equals(tag)) {
                    return new RideSettingsButtonBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ride_settings_button is invalid. Received: " + tag);
            }
            // Id 209, the highest local id: (209 - 1) / 50 = 4.
            case  LAYOUT_YOURLOCATIONCALLOUT: {
                if ("layout/your_location_callout_0".equals(tag)) {
                    return new LoadingBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for your_location_callout is invalid. Received: " + tag);
            }
        }
        // Ids 201 to 209 all have cases above. Only an id from 210 to 250 put into layoutCodes
        // without a matching case here would return null.
        return null;
    }
}
