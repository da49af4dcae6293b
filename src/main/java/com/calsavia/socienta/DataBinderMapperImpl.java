/*
 * Maps layout ids and view tags to the binding class for each of 122 layouts, so a caller holding
 * an inflated root view can obtain the matching ViewDataBinding. INTERNAL_LAYOUT_ID_LOOKUP turns
 * an incoming layout id into a local constant from 1 to 122. getDataBinder switches on that
 * constant, checks the root view's tag against the one accepted string and constructs the binding.
 * getLayoutId runs the other way, from tag string to layout id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads variable names from InnerBrLookup. All three tables are filled once in
 * static initializers and only read afterwards, and collectDependencies adds the base adapters
 * mapper.
 */
package com.calsavia.socienta;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsavia.socienta.databinding.ActivityAuthBindingImpl;
import com.calsavia.socienta.databinding.ActivityCcPaymentBindingImpl;
import com.calsavia.socienta.databinding.ActivityCcPaymentWebViewBindingImpl;
import com.calsavia.socienta.databinding.ActivityCcResponseBindingImpl;
import com.calsavia.socienta.databinding.ActivityCcResponseFailureBindingImpl;
import com.calsavia.socienta.databinding.ActivityHomeBindingImpl;
import com.calsavia.socienta.databinding.ActivitySplashBindingImpl;
import com.calsavia.socienta.databinding.AdditionalAddressItemBindingImpl;
import com.calsavia.socienta.databinding.AdditionalPhoneItemBindingImpl;
import com.calsavia.socienta.databinding.AddressInputItemBindingImpl;
import com.calsavia.socienta.databinding.AnnouncementItemCardBindingImpl;
import com.calsavia.socienta.databinding.BalanceUnitsListItemBindingImpl;
import com.calsavia.socienta.databinding.CommunityListItemBindingImpl;
import com.calsavia.socienta.databinding.CommunityTabBindingImpl;
import com.calsavia.socienta.databinding.CommunityWallCardBindingImpl;
import com.calsavia.socienta.databinding.CountryListItemBindingImpl;
import com.calsavia.socienta.databinding.DialogDeleteConfirmationBindingImpl;
import com.calsavia.socienta.databinding.DialogDiscardChangesBindingImpl;
import com.calsavia.socienta.databinding.DialogLostAndFoundDetailsBindingImpl;
import com.calsavia.socienta.databinding.DialogMoveInConfigureBindingImpl;
import com.calsavia.socienta.databinding.DialogSaveChangesBindingImpl;
import com.calsavia.socienta.databinding.EmailInputItemBindingImpl;
import com.calsavia.socienta.databinding.EmailItemReviewBindingImpl;
import com.calsavia.socienta.databinding.EventCalenderListItemBindingImpl;
import com.calsavia.socienta.databinding.FileCardItemBindingImpl;
import com.calsavia.socienta.databinding.FileItemListBindingImpl;
import com.calsavia.socienta.databinding.FragmentAccessCardBindingImpl;
import com.calsavia.socienta.databinding.FragmentAddNewAddressBindingImpl;
import com.calsavia.socienta.databinding.FragmentAddNewEmailBindingImpl;
import com.calsavia.socienta.databinding.FragmentAddNewPhoneBindingImpl;
import com.calsavia.socienta.databinding.FragmentAnnouncementDetailsBindingImpl;
import com.calsavia.socienta.databinding.FragmentAnnouncementListBindingImpl;
import com.calsavia.socienta.databinding.FragmentBecomeLandLordRequestBindingImpl;
import com.calsavia.socienta.databinding.FragmentBecomeTenantRequestBindingImpl;
import com.calsavia.socienta.databinding.FragmentCancelEventCalendarBookReasonBindingImpl;
import com.calsavia.socienta.databinding.FragmentCommunitiesBindingImpl;
import com.calsavia.socienta.databinding.FragmentCommunityDocsBindingImpl;
import com.calsavia.socienta.databinding.FragmentContactProfileBindingImpl;
import com.calsavia.socienta.databinding.FragmentCountriesBindingImpl;
import com.calsavia.socienta.databinding.FragmentDocumentUploadBindingImpl;
import com.calsavia.socienta.databinding.FragmentEventPreviewBindingImpl;
import com.calsavia.socienta.databinding.FragmentEventsCalenderBindingImpl;
import com.calsavia.socienta.databinding.FragmentFacilityBookingBindingImpl;
import com.calsavia.socienta.databinding.FragmentFillResidentBindingImpl;
import com.calsavia.socienta.databinding.FragmentFilterProjectBindingImpl;
import com.calsavia.socienta.databinding.FragmentFirstInteractionBindingImpl;
import com.calsavia.socienta.databinding.FragmentForgetPasswordBindingImpl;
import com.calsavia.socienta.databinding.FragmentGeneralRequestBindingImpl;
import com.calsavia.socienta.databinding.FragmentImportantInfoBindingImpl;
import com.calsavia.socienta.databinding.FragmentLogInBindingImpl;
import com.calsavia.socienta.databinding.FragmentLostAndFoundBindingImpl;
import com.calsavia.socienta.databinding.FragmentLostAndFoundCategoriesBindingImpl;
import com.calsavia.socienta.databinding.FragmentLostFoundItemsBindingImpl;
import com.calsavia.socienta.databinding.FragmentMaintenaceRequestBindingImpl;
import com.calsavia.socienta.databinding.FragmentMoveInBindingImpl;
import com.calsavia.socienta.databinding.FragmentMoveOutBindingImpl;
import com.calsavia.socienta.databinding.FragmentMyPdfBindingImpl;
import com.calsavia.socienta.databinding.FragmentMyRequestsBindingImpl;
import com.calsavia.socienta.databinding.FragmentMyUnits2BindingImpl;
import com.calsavia.socienta.databinding.FragmentNotificationsBindingImpl;
import com.calsavia.socienta.databinding.FragmentOnboardOptionsBindingImpl;
import com.calsavia.socienta.databinding.FragmentPayBindingImpl;
import com.calsavia.socienta.databinding.FragmentPaymentScheduleBindingImpl;
import com.calsavia.socienta.databinding.FragmentPdfViewerBindingImpl;
import com.calsavia.socienta.databinding.FragmentProofOfPaymentBindingImpl;
import com.calsavia.socienta.databinding.FragmentPropertiesBindingImpl;
import com.calsavia.socienta.databinding.FragmentRemoteBarrierBindingImpl;
import com.calsavia.socienta.databinding.FragmentRequestCommentsBindingImpl;
import com.calsavia.socienta.databinding.FragmentSelectMyCommunityBindingImpl;
import com.calsavia.socienta.databinding.FragmentSelectRequestUnitBindingImpl;
import com.calsavia.socienta.databinding.FragmentThanksSubmittingRequestBindingImpl;
import com.calsavia.socienta.databinding.FragmentTypeOfWorkBindingImpl;
import com.calsavia.socienta.databinding.FragmentUnitsListBindingImpl;
import com.calsavia.socienta.databinding.FragmentVerificationBindingImpl;
import com.calsavia.socienta.databinding.FragmentViewUnitRequestBindingImpl;
import com.calsavia.socienta.databinding.FragmentVisitorConfirmationBindingImpl;
import com.calsavia.socienta.databinding.FragmentVisitorPassBindingImpl;
import com.calsavia.socienta.databinding.FragmentWebViewFileViewerBindingImpl;
import com.calsavia.socienta.databinding.FragmentWelcomeBindingImpl;
import com.calsavia.socienta.databinding.FragmentWelcomeScreenBindingImpl;
import com.calsavia.socienta.databinding.FragmentWorkPermitBindingImpl;
import com.calsavia.socienta.databinding.ImportantInfoItemBindingImpl;
import com.calsavia.socienta.databinding.ItemInfoSnackBarBindingImpl;
import com.calsavia.socienta.databinding.ItemLostFoundCategoryBindingImpl;
import com.calsavia.socienta.databinding.ItemPlanDetailsBindingImpl;
import com.calsavia.socienta.databinding.ItemRequestButtonBindingImpl;
import com.calsavia.socienta.databinding.ItemRequestsPage2BindingImpl;
import com.calsavia.socienta.databinding.ItemRequestsPageBindingImpl;
import com.calsavia.socienta.databinding.ItemUnknownFilesBindingImpl;
import com.calsavia.socienta.databinding.ItemWelcomePageAnnoucementBindingImpl;
import com.calsavia.socienta.databinding.ItemWelcomePageBindingImpl;
import com.calsavia.socienta.databinding.ItemWelcomePageEventBindingImpl;
import com.calsavia.socienta.databinding.LostFoundItemBindingImpl;
import com.calsavia.socienta.databinding.MyAttachListViewOverFlowTitleBindingImpl;
import com.calsavia.socienta.databinding.MyAttachViewBindingImpl;
import com.calsavia.socienta.databinding.MyAttachViewOverFlowTitleBindingImpl;
import com.calsavia.socienta.databinding.MyDatePickerBindingImpl;
import com.calsavia.socienta.databinding.MyDatePickerOverFlowTitleBindingImpl;
import com.calsavia.socienta.databinding.MyDialogSpinnerBindingImpl;
import com.calsavia.socienta.databinding.MyEditTextBindingImpl;
import com.calsavia.socienta.databinding.MyEditTextNoTitleBindingImpl;
import com.calsavia.socienta.databinding.MyEditTextOverFlowTitleBindingImpl;
import com.calsavia.socienta.databinding.MyUnitsCardItemBindingImpl;
import com.calsavia.socienta.databinding.NotificationItemBindingImpl;
import com.calsavia.socienta.databinding.PaymentScheduleListItemBindingImpl;
import com.calsavia.socienta.databinding.PhoneInputItemBindingImpl;
import com.calsavia.socienta.databinding.ProjectListItemBindingImpl;
import com.calsavia.socienta.databinding.PropertyListItemBindingImpl;
import com.calsavia.socienta.databinding.RentedUnitsCardBindingImpl;
import com.calsavia.socienta.databinding.RequestCardBindingImpl;
import com.calsavia.socienta.databinding.RequestCommentAdminCardBindingImpl;
import com.calsavia.socienta.databinding.RequestCommentCardBindingImpl;
import com.calsavia.socienta.databinding.RequestCommentCardNewBindingImpl;
import com.calsavia.socienta.databinding.RequestCommentDateCardBindingImpl;
import com.calsavia.socienta.databinding.RequestRecentCardBindingImpl;
import com.calsavia.socienta.databinding.ResidentListItemBindingImpl;
import com.calsavia.socienta.databinding.SerialNumAccessCardLayoutBindingImpl;
import com.calsavia.socienta.databinding.SideIconAccountBindingImpl;
import com.calsavia.socienta.databinding.StuffListItemBindingImpl;
import com.calsavia.socienta.databinding.TestBindingImpl;
import com.calsavia.socienta.databinding.TypeOfWorkListItemBindingImpl;
import com.calsavia.socienta.databinding.UnitsListItemBindingImpl;
import com.calsavia.socienta.dubai_south.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout is handled only when it appears consistently in five places: an import of its
 * BindingImpl, a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view
 * getDataBinder, and a tag key in InnerLayoutIdLookup. Without the put or without the case,
 * getDataBinder returns null for that layout. A tag string that differs between the case and
 * InnerLayoutIdLookup makes getLayoutId hand out an id whose case then rejects that same tag with
 * an IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "layout not handled here"; a constant of 0 would make its layout
   * unreachable. The values are private to this class and serve only as switch labels, so they
   * must be unique and positive but are not derived from the layout ids they are paired with.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  /**
   * Numbering follows the alphabetical order of the layout names, one step per layout:
   * activity_cc_payment sorts right after activity_auth and so gets 2.
   */
  private static final int LAYOUT_ACTIVITYCCPAYMENT = 2;

  private static final int LAYOUT_ACTIVITYCCPAYMENTWEBVIEW = 3;

  private static final int LAYOUT_ACTIVITYCCRESPONSE = 4;

  private static final int LAYOUT_ACTIVITYCCRESPONSEFAILURE = 5;

  /**
   * activity_home is 6 and activity_splash is 7, closing the run of activity_ layouts that fills 1
   * to 7.
   */
  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  /**
   * Values 8 to 16 hold the names from additional_address_item through country_list_item, which
   * sort between the activity_ and dialog_ groups.
   */
  private static final int LAYOUT_ADDITIONALADDRESSITEM = 8;

  private static final int LAYOUT_ADDITIONALPHONEITEM = 9;

  private static final int LAYOUT_ADDRESSINPUTITEM = 10;

  private static final int LAYOUT_ANNOUNCEMENTITEMCARD = 11;

  private static final int LAYOUT_BALANCEUNITSLISTITEM = 12;

  private static final int LAYOUT_COMMUNITYLISTITEM = 13;

  private static final int LAYOUT_COMMUNITYTAB = 14;

  private static final int LAYOUT_COMMUNITYWALLCARD = 15;

  private static final int LAYOUT_COUNTRYLISTITEM = 16;

  /**
   * The five dialog_ layouts take 17 to 21.
   */
  private static final int LAYOUT_DIALOGDELETECONFIRMATION = 17;

  private static final int LAYOUT_DIALOGDISCARDCHANGES = 18;

  private static final int LAYOUT_DIALOGLOSTANDFOUNDDETAILS = 19;

  private static final int LAYOUT_DIALOGMOVEINCONFIGURE = 20;

  private static final int LAYOUT_DIALOGSAVECHANGES = 21;

  /**
   * Values 22 to 26 are the email_, event_ and file_ layouts, which sort between dialog_ and
   * fragment_.
   */
  private static final int LAYOUT_EMAILINPUTITEM = 22;

  private static final int LAYOUT_EMAILITEMREVIEW = 23;

  private static final int LAYOUT_EVENTCALENDERLISTITEM = 24;

  private static final int LAYOUT_FILECARDITEM = 25;

  private static final int LAYOUT_FILEITEMLIST = 26;

  /**
   * The fragment_ group is the largest run, 27 through 81, 55 layouts in all. The puts and the
   * case labels refer to these constants by name, so inserting a layout and renumbering the ones
   * after it keeps both sides consistent, as long as every value stays unique and positive.
   */
  private static final int LAYOUT_FRAGMENTACCESSCARD = 27;

  private static final int LAYOUT_FRAGMENTADDNEWADDRESS = 28;

  private static final int LAYOUT_FRAGMENTADDNEWEMAIL = 29;

  private static final int LAYOUT_FRAGMENTADDNEWPHONE = 30;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTDETAILS = 31;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTLIST = 32;

  private static final int LAYOUT_FRAGMENTBECOMELANDLORDREQUEST = 33;

  private static final int LAYOUT_FRAGMENTBECOMETENANTREQUEST = 34;

  private static final int LAYOUT_FRAGMENTCANCELEVENTCALENDARBOOKREASON = 35;

  private static final int LAYOUT_FRAGMENTCOMMUNITIES = 36;

  private static final int LAYOUT_FRAGMENTCOMMUNITYDOCS = 37;

  private static final int LAYOUT_FRAGMENTCONTACTPROFILE = 38;

  private static final int LAYOUT_FRAGMENTCOUNTRIES = 39;

  private static final int LAYOUT_FRAGMENTDOCUMENTUPLOAD = 40;

  private static final int LAYOUT_FRAGMENTEVENTPREVIEW = 41;

  private static final int LAYOUT_FRAGMENTEVENTSCALENDER = 42;

  private static final int LAYOUT_FRAGMENTFACILITYBOOKING = 43;

  private static final int LAYOUT_FRAGMENTFILLRESIDENT = 44;

  private static final int LAYOUT_FRAGMENTFILTERPROJECT = 45;

  private static final int LAYOUT_FRAGMENTFIRSTINTERACTION = 46;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 47;

  private static final int LAYOUT_FRAGMENTGENERALREQUEST = 48;

  private static final int LAYOUT_FRAGMENTIMPORTANTINFO = 49;

  /**
   * Constant names drop the underscores of the layout name, so fragment_log_in becomes
   * LAYOUT_FRAGMENTLOGIN, with value 50.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 50;

  private static final int LAYOUT_FRAGMENTLOSTANDFOUND = 51;

  private static final int LAYOUT_FRAGMENTLOSTANDFOUNDCATEGORIES = 52;

  private static final int LAYOUT_FRAGMENTLOSTFOUNDITEMS = 53;

  private static final int LAYOUT_FRAGMENTMAINTENACEREQUEST = 54;

  private static final int LAYOUT_FRAGMENTMOVEIN = 55;

  private static final int LAYOUT_FRAGMENTMOVEOUT = 56;

  private static final int LAYOUT_FRAGMENTMYPDF = 57;

  private static final int LAYOUT_FRAGMENTMYREQUESTS = 58;

  /**
   * Digits in a layout name stay in the constant: fragment_my_units2 becomes
   * LAYOUT_FRAGMENTMYUNITS2, with value 59.
   */
  private static final int LAYOUT_FRAGMENTMYUNITS2 = 59;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 60;

  private static final int LAYOUT_FRAGMENTONBOARDOPTIONS = 61;

  private static final int LAYOUT_FRAGMENTPAY = 62;

  private static final int LAYOUT_FRAGMENTPAYMENTSCHEDULE = 63;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 64;

  private static final int LAYOUT_FRAGMENTPROOFOFPAYMENT = 65;

  private static final int LAYOUT_FRAGMENTPROPERTIES = 66;

  private static final int LAYOUT_FRAGMENTREMOTEBARRIER = 67;

  private static final int LAYOUT_FRAGMENTREQUESTCOMMENTS = 68;

  private static final int LAYOUT_FRAGMENTSELECTMYCOMMUNITY = 69;

  private static final int LAYOUT_FRAGMENTSELECTREQUESTUNIT = 70;

  private static final int LAYOUT_FRAGMENTTHANKSSUBMITTINGREQUEST = 71;

  private static final int LAYOUT_FRAGMENTTYPEOFWORK = 72;

  private static final int LAYOUT_FRAGMENTUNITSLIST = 73;

  private static final int LAYOUT_FRAGMENTVERIFICATION = 74;

  private static final int LAYOUT_FRAGMENTVIEWUNITREQUEST = 75;

  private static final int LAYOUT_FRAGMENTVISITORCONFIRMATION = 76;

  private static final int LAYOUT_FRAGMENTVISITORPASS = 77;

  private static final int LAYOUT_FRAGMENTWEBVIEWFILEVIEWER = 78;

  private static final int LAYOUT_FRAGMENTWELCOME = 79;

  private static final int LAYOUT_FRAGMENTWELCOMESCREEN = 80;

  private static final int LAYOUT_FRAGMENTWORKPERMIT = 81;

  /**
   * important_info_item sorts before the item_ names and takes 82; the item_ layouts follow at 83
   * to 92.
   */
  private static final int LAYOUT_IMPORTANTINFOITEM = 82;

  private static final int LAYOUT_ITEMINFOSNACKBAR = 83;

  private static final int LAYOUT_ITEMLOSTFOUNDCATEGORY = 84;

  private static final int LAYOUT_ITEMPLANDETAILS = 85;

  private static final int LAYOUT_ITEMREQUESTBUTTON = 86;

  /**
   * item_requests_page sorts before item_requests_page_2, so the plain name gets 87 and the
   * suffixed one gets 88, whose constant drops the underscore before the 2.
   */
  private static final int LAYOUT_ITEMREQUESTSPAGE = 87;

  private static final int LAYOUT_ITEMREQUESTSPAGE2 = 88;

  private static final int LAYOUT_ITEMUNKNOWNFILES = 89;

  private static final int LAYOUT_ITEMWELCOMEPAGE = 90;

  private static final int LAYOUT_ITEMWELCOMEPAGEANNOUCEMENT = 91;

  private static final int LAYOUT_ITEMWELCOMEPAGEEVENT = 92;

  private static final int LAYOUT_LOSTFOUNDITEM = 93;

  /**
   * The my_ layouts run from 94 to 103. Several of them differ only by an over_flow_title or
   * no_title suffix, and each variant has its own constant, put, case and tag.
   */
  private static final int LAYOUT_MYATTACHLISTVIEWOVERFLOWTITLE = 94;

  private static final int LAYOUT_MYATTACHVIEW = 95;

  private static final int LAYOUT_MYATTACHVIEWOVERFLOWTITLE = 96;

  private static final int LAYOUT_MYDATEPICKER = 97;

  private static final int LAYOUT_MYDATEPICKEROVERFLOWTITLE = 98;

  private static final int LAYOUT_MYDIALOGSPINNER = 99;

  private static final int LAYOUT_MYEDITTEXT = 100;

  private static final int LAYOUT_MYEDITTEXTNOTITLE = 101;

  private static final int LAYOUT_MYEDITTEXTOVERFLOWTITLE = 102;

  private static final int LAYOUT_MYUNITSCARDITEM = 103;

  private static final int LAYOUT_NOTIFICATIONITEM = 104;

  private static final int LAYOUT_PAYMENTSCHEDULELISTITEM = 105;

  private static final int LAYOUT_PHONEINPUTITEM = 106;

  private static final int LAYOUT_PROJECTLISTITEM = 107;

  private static final int LAYOUT_PROPERTYLISTITEM = 108;

  private static final int LAYOUT_RENTEDUNITSCARD = 109;

  /**
   * The request_ cards take 110 to 115, from request_card to request_recent_card.
   */
  private static final int LAYOUT_REQUESTCARD = 110;

  private static final int LAYOUT_REQUESTCOMMENTADMINCARD = 111;

  private static final int LAYOUT_REQUESTCOMMENTCARD = 112;

  private static final int LAYOUT_REQUESTCOMMENTCARDNEW = 113;

  private static final int LAYOUT_REQUESTCOMMENTDATECARD = 114;

  private static final int LAYOUT_REQUESTRECENTCARD = 115;

  private static final int LAYOUT_RESIDENTLISTITEM = 116;

  private static final int LAYOUT_SERIALNUMACCESSCARDLAYOUT = 117;

  private static final int LAYOUT_SIDEICONACCOUNT = 118;

  private static final int LAYOUT_STUFFLISTITEM = 119;

  /**
   * The test layout gets 120 and goes through the same lookup, tag check and construction as every
   * other entry.
   */
  private static final int LAYOUT_TEST = 120;

  private static final int LAYOUT_TYPEOFWORKLISTITEM = 121;

  /**
   * 122 is the highest constant and equals the number of layouts. It matches the capacity argument
   * of 122 given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_UNITSLISTITEM = 122;

  /**
   * Keyed by the layout id a caller passes to getDataBinder, with the matching LAYOUT_ constant as
   * the value; it is the only route from an outside id to a switch label. SparseIntArray keeps int
   * keys in a sorted array and finds them by binary search, so a lookup boxes nothing. The initial
   * capacity equals the 122 puts below, so filling it never has to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(122);

  static {
    // Runs once, when the class is initialized, so the table is full before any getDataBinder call
    // can read it. If two layouts shared an id, the later put would overwrite the earlier one. If
    // two puts named the same constant, both layouts would land in one case, and its tag check
    // would reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cc_payment, LAYOUT_ACTIVITYCCPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cc_payment_web_view, LAYOUT_ACTIVITYCCPAYMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cc_response, LAYOUT_ACTIVITYCCRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cc_response_failure, LAYOUT_ACTIVITYCCRESPONSEFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.additional_address_item, LAYOUT_ADDITIONALADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.additional_phone_item, LAYOUT_ADDITIONALPHONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_input_item, LAYOUT_ADDRESSINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_item_card, LAYOUT_ANNOUNCEMENTITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balance_units_list_item, LAYOUT_BALANCEUNITSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_list_item, LAYOUT_COMMUNITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_tab, LAYOUT_COMMUNITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_wall_card, LAYOUT_COMMUNITYWALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_list_item, LAYOUT_COUNTRYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_confirmation, LAYOUT_DIALOGDELETECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard_changes, LAYOUT_DIALOGDISCARDCHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lost_and_found_details, LAYOUT_DIALOGLOSTANDFOUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_move_in_configure, LAYOUT_DIALOGMOVEINCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_changes, LAYOUT_DIALOGSAVECHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_input_item, LAYOUT_EMAILINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_item_review, LAYOUT_EMAILITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_calender_list_item, LAYOUT_EVENTCALENDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_card_item, LAYOUT_FILECARDITEM);
    // file_item_list maps to 26, the last entry before the fragment_ group starts at 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_item_list, LAYOUT_FILEITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_card, LAYOUT_FRAGMENTACCESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_address, LAYOUT_FRAGMENTADDNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_email, LAYOUT_FRAGMENTADDNEWEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_phone, LAYOUT_FRAGMENTADDNEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_details, LAYOUT_FRAGMENTANNOUNCEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_list, LAYOUT_FRAGMENTANNOUNCEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_become_land_lord_request, LAYOUT_FRAGMENTBECOMELANDLORDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_become_tenant_request, LAYOUT_FRAGMENTBECOMETENANTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_event_calendar_book_reason, LAYOUT_FRAGMENTCANCELEVENTCALENDARBOOKREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communities, LAYOUT_FRAGMENTCOMMUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_docs, LAYOUT_FRAGMENTCOMMUNITYDOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_profile, LAYOUT_FRAGMENTCONTACTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countries, LAYOUT_FRAGMENTCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_upload, LAYOUT_FRAGMENTDOCUMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_preview, LAYOUT_FRAGMENTEVENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events_calender, LAYOUT_FRAGMENTEVENTSCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_facility_booking, LAYOUT_FRAGMENTFACILITYBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fill_resident, LAYOUT_FRAGMENTFILLRESIDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_project, LAYOUT_FRAGMENTFILTERPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_interaction, LAYOUT_FRAGMENTFIRSTINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_request, LAYOUT_FRAGMENTGENERALREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_important_info, LAYOUT_FRAGMENTIMPORTANTINFO);
    // The key keeps the underscores of fragment_log_in while the value is LAYOUT_FRAGMENTLOGIN
    // (50); both sides of the pair must refer to the same layout even though they are spelled
    // differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lost_and_found, LAYOUT_FRAGMENTLOSTANDFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lost_and_found_categories, LAYOUT_FRAGMENTLOSTANDFOUNDCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lost_found_items, LAYOUT_FRAGMENTLOSTFOUNDITEMS);
    // fragment_maintenace_request is spelled the same way here, in its constant, in its case and
    // tag literal, and in InnerLayoutIdLookup. A rename has to change all of them together, or the
    // tag no longer matches its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenace_request, LAYOUT_FRAGMENTMAINTENACEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_in, LAYOUT_FRAGMENTMOVEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_move_out, LAYOUT_FRAGMENTMOVEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_pdf, LAYOUT_FRAGMENTMYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_requests, LAYOUT_FRAGMENTMYREQUESTS);
    // fragment_my_units2 maps to 59, the value whose case accepts the tag
    // layout/fragment_my_units2_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_units2, LAYOUT_FRAGMENTMYUNITS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboard_options, LAYOUT_FRAGMENTONBOARDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_schedule, LAYOUT_FRAGMENTPAYMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proof_of_payment, LAYOUT_FRAGMENTPROOFOFPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_properties, LAYOUT_FRAGMENTPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_barrier, LAYOUT_FRAGMENTREMOTEBARRIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_comments, LAYOUT_FRAGMENTREQUESTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_my_community, LAYOUT_FRAGMENTSELECTMYCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_request_unit, LAYOUT_FRAGMENTSELECTREQUESTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thanks_submitting_request, LAYOUT_FRAGMENTTHANKSSUBMITTINGREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type_of_work, LAYOUT_FRAGMENTTYPEOFWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_units_list, LAYOUT_FRAGMENTUNITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification, LAYOUT_FRAGMENTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_unit_request, LAYOUT_FRAGMENTVIEWUNITREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_confirmation, LAYOUT_FRAGMENTVISITORCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_pass, LAYOUT_FRAGMENTVISITORPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_file_viewer, LAYOUT_FRAGMENTWEBVIEWFILEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_screen, LAYOUT_FRAGMENTWELCOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_permit, LAYOUT_FRAGMENTWORKPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.important_info_item, LAYOUT_IMPORTANTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_snack_bar, LAYOUT_ITEMINFOSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lost_found_category, LAYOUT_ITEMLOSTFOUNDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_details, LAYOUT_ITEMPLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_button, LAYOUT_ITEMREQUESTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_requests_page, LAYOUT_ITEMREQUESTSPAGE);
    // item_requests_page_2 maps to 88, so its tag ends in _2_0: the name's own suffix followed by
    // the _0 that every tag carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_requests_page_2, LAYOUT_ITEMREQUESTSPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unknown_files, LAYOUT_ITEMUNKNOWNFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_page, LAYOUT_ITEMWELCOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_page_annoucement, LAYOUT_ITEMWELCOMEPAGEANNOUCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome_page_event, LAYOUT_ITEMWELCOMEPAGEEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lost_found_item, LAYOUT_LOSTFOUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_attach_list_view_over_flow_title, LAYOUT_MYATTACHLISTVIEWOVERFLOWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_attach_view, LAYOUT_MYATTACHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_attach_view_over_flow_title, LAYOUT_MYATTACHVIEWOVERFLOWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_date_picker, LAYOUT_MYDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_date_picker_over_flow_title, LAYOUT_MYDATEPICKEROVERFLOWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_spinner, LAYOUT_MYDIALOGSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_edit_text, LAYOUT_MYEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_edit_text_no_title, LAYOUT_MYEDITTEXTNOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_edit_text_over_flow_title, LAYOUT_MYEDITTEXTOVERFLOWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_units_card_item, LAYOUT_MYUNITSCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_schedule_list_item, LAYOUT_PAYMENTSCHEDULELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_input_item, LAYOUT_PHONEINPUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_list_item, LAYOUT_PROJECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.property_list_item, LAYOUT_PROPERTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rented_units_card, LAYOUT_RENTEDUNITSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_card, LAYOUT_REQUESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_comment_admin_card, LAYOUT_REQUESTCOMMENTADMINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_comment_card, LAYOUT_REQUESTCOMMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_comment_card_new, LAYOUT_REQUESTCOMMENTCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_comment_date_card, LAYOUT_REQUESTCOMMENTDATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_recent_card, LAYOUT_REQUESTRECENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.resident_list_item, LAYOUT_RESIDENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serial_num_access_card_layout, LAYOUT_SERIALNUMACCESSCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_icon_account, LAYOUT_SIDEICONACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stuff_list_item, LAYOUT_STUFFLISTITEM);
    // The test layout maps to 120, the third-from-last constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test, LAYOUT_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.type_of_work_list_item, LAYOUT_TYPEOFWORKLISTITEM);
    // Last put, making 122 entries in total, one for each of the 122 switch cases in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.units_list_item, LAYOUT_UNITSLISTITEM);
  }

  /**
   * Builds the binding for a single root view. The layoutId is first translated to a local
   * constant; for 0 (unknown) the method returns null without looking at the view. For a known
   * layout it requires a non-null tag, then the matching case compares that tag to the one
   * accepted string and either constructs the binding from component and view or throws. Example:
   * the fragment_pay layout id gives 62, which selects case LAYOUT_FRAGMENTPAY, and a view tagged
   * layout/fragment_pay_0 yields a new FragmentPayBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, which is why no LAYOUT_ constant
    // uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layoutId outside the table skips all view checks and goes straight to the final return
    // null, so an unknown id never throws here, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // A known layout needs a non-null view, since getTag is called on it directly; only the root
      // view's tag is read.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so it fails with a RuntimeException rather
      // than the per-layout IllegalArgumentException, whichever layout was requested.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, and the 122 cases cover every value the
      // lookup can yield other than 0. Control therefore leaves this switch only through a return
      // or an exception.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag: the layout name with layout/ in front and _0 at the
        // end. With the literal on the left of equals, a tag that is not a String simply fails the
        // comparison and reaches the throw, where it appears in the message through string
        // concatenation.
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually received. For example, a
          // view tagged layout/activity_home_0 passed with the activity_auth id produces: The tag
          // for activity_auth is invalid. Received: layout/activity_home_0.
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        // A view tagged layout/activity_cc_payment_web_view_0 does not match here even though it
        // starts with the same text, because equals compares whole strings; that tag is accepted
        // only in case 3.
        case  LAYOUT_ACTIVITYCCPAYMENT: {
          if ("layout/activity_cc_payment_0".equals(tag)) {
            return new ActivityCcPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cc_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCCPAYMENTWEBVIEW: {
          if ("layout/activity_cc_payment_web_view_0".equals(tag)) {
            return new ActivityCcPaymentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cc_payment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCCRESPONSE: {
          if ("layout/activity_cc_response_0".equals(tag)) {
            return new ActivityCcResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cc_response is invalid. Received: " + tag);
        }
        // activity_cc_response_failure (5) and activity_cc_response (4) are separate cases with
        // separate tags; a root tagged for one throws when it is passed with the id of the other.
        case  LAYOUT_ACTIVITYCCRESPONSEFAILURE: {
          if ("layout/activity_cc_response_failure_0".equals(tag)) {
            return new ActivityCcResponseFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cc_response_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            // The activity_home id resolves through constant 6, and the new binding receives the
            // same component and root view that were passed in.
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Cases 8 to 16 follow the same pattern; only the tag literal, the binding class and the
        // name in the message change.
        case  LAYOUT_ADDITIONALADDRESSITEM: {
          if ("layout/additional_address_item_0".equals(tag)) {
            return new AdditionalAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for additional_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDITIONALPHONEITEM: {
          if ("layout/additional_phone_item_0".equals(tag)) {
            return new AdditionalPhoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for additional_phone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSINPUTITEM: {
          if ("layout/address_input_item_0".equals(tag)) {
            return new AddressInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ANNOUNCEMENTITEMCARD: {
          if ("layout/announcement_item_card_0".equals(tag)) {
            return new AnnouncementItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BALANCEUNITSLISTITEM: {
          if ("layout/balance_units_list_item_0".equals(tag)) {
            return new BalanceUnitsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_units_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYLISTITEM: {
          if ("layout/community_list_item_0".equals(tag)) {
            return new CommunityListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYTAB: {
          if ("layout/community_tab_0".equals(tag)) {
            return new CommunityTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYWALLCARD: {
          if ("layout/community_wall_card_0".equals(tag)) {
            return new CommunityWallCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_wall_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYLISTITEM: {
          if ("layout/country_list_item_0".equals(tag)) {
            return new CountryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_list_item is invalid. Received: " + tag);
        }
        // dialog_delete_confirmation, constant 17, opens the five dialog_ cases, which end with
        // dialog_save_changes at 21.
        case  LAYOUT_DIALOGDELETECONFIRMATION: {
          if ("layout/dialog_delete_confirmation_0".equals(tag)) {
            return new DialogDeleteConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCARDCHANGES: {
          if ("layout/dialog_discard_changes_0".equals(tag)) {
            return new DialogDiscardChangesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_discard_changes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOSTANDFOUNDDETAILS: {
          if ("layout/dialog_lost_and_found_details_0".equals(tag)) {
            return new DialogLostAndFoundDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lost_and_found_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVEINCONFIGURE: {
          if ("layout/dialog_move_in_configure_0".equals(tag)) {
            return new DialogMoveInConfigureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_move_in_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVECHANGES: {
          if ("layout/dialog_save_changes_0".equals(tag)) {
            return new DialogSaveChangesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_changes is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILINPUTITEM: {
          if ("layout/email_input_item_0".equals(tag)) {
            return new EmailInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILITEMREVIEW: {
          if ("layout/email_item_review_0".equals(tag)) {
            return new EmailItemReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_item_review is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTCALENDERLISTITEM: {
          if ("layout/event_calender_list_item_0".equals(tag)) {
            return new EventCalenderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_calender_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILECARDITEM: {
          if ("layout/file_card_item_0".equals(tag)) {
            return new FileCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEITEMLIST: {
          if ("layout/file_item_list_0".equals(tag)) {
            return new FileItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_item_list is invalid. Received: " + tag);
        }
        // First fragment_ case, constant 27. The 55 fragment_ cases follow in the same order as
        // their constants and puts, down to 81.
        case  LAYOUT_FRAGMENTACCESSCARD: {
          if ("layout/fragment_access_card_0".equals(tag)) {
            return new FragmentAccessCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEWADDRESS: {
          if ("layout/fragment_add_new_address_0".equals(tag)) {
            return new FragmentAddNewAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEWEMAIL: {
          if ("layout/fragment_add_new_email_0".equals(tag)) {
            return new FragmentAddNewEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEWPHONE: {
          if ("layout/fragment_add_new_phone_0".equals(tag)) {
            return new FragmentAddNewPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTDETAILS: {
          if ("layout/fragment_announcement_details_0".equals(tag)) {
            return new FragmentAnnouncementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTLIST: {
          if ("layout/fragment_announcement_list_0".equals(tag)) {
            return new FragmentAnnouncementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBECOMELANDLORDREQUEST: {
          if ("layout/fragment_become_land_lord_request_0".equals(tag)) {
            return new FragmentBecomeLandLordRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_become_land_lord_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBECOMETENANTREQUEST: {
          if ("layout/fragment_become_tenant_request_0".equals(tag)) {
            return new FragmentBecomeTenantRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_become_tenant_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANCELEVENTCALENDARBOOKREASON: {
          if ("layout/fragment_cancel_event_calendar_book_reason_0".equals(tag)) {
            return new FragmentCancelEventCalendarBookReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel_event_calendar_book_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITIES: {
          if ("layout/fragment_communities_0".equals(tag)) {
            return new FragmentCommunitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_communities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYDOCS: {
          if ("layout/fragment_community_docs_0".equals(tag)) {
            return new FragmentCommunityDocsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_docs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTPROFILE: {
          if ("layout/fragment_contact_profile_0".equals(tag)) {
            return new FragmentContactProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRIES: {
          if ("layout/fragment_countries_0".equals(tag)) {
            return new FragmentCountriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTUPLOAD: {
          if ("layout/fragment_document_upload_0".equals(tag)) {
            return new FragmentDocumentUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTPREVIEW: {
          if ("layout/fragment_event_preview_0".equals(tag)) {
            return new FragmentEventPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTSCALENDER: {
          if ("layout/fragment_events_calender_0".equals(tag)) {
            return new FragmentEventsCalenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events_calender is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACILITYBOOKING: {
          if ("layout/fragment_facility_booking_0".equals(tag)) {
            return new FragmentFacilityBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facility_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILLRESIDENT: {
          if ("layout/fragment_fill_resident_0".equals(tag)) {
            return new FragmentFillResidentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fill_resident is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERPROJECT: {
          if ("layout/fragment_filter_project_0".equals(tag)) {
            return new FragmentFilterProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTINTERACTION: {
          if ("layout/fragment_first_interaction_0".equals(tag)) {
            return new FragmentFirstInteractionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_interaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new FragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALREQUEST: {
          if ("layout/fragment_general_request_0".equals(tag)) {
            return new FragmentGeneralRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTANTINFO: {
          if ("layout/fragment_important_info_0".equals(tag)) {
            return new FragmentImportantInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_important_info is invalid. Received: " + tag);
        }
        // fragment_log_in arrives here through constant 50; the tag literal keeps the underscores
        // that the constant name drops, so it is layout/fragment_log_in_0.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_log_in_0".equals(tag)) {
            return new FragmentLogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOSTANDFOUND: {
          if ("layout/fragment_lost_and_found_0".equals(tag)) {
            return new FragmentLostAndFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lost_and_found is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOSTANDFOUNDCATEGORIES: {
          if ("layout/fragment_lost_and_found_categories_0".equals(tag)) {
            return new FragmentLostAndFoundCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lost_and_found_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOSTFOUNDITEMS: {
          if ("layout/fragment_lost_found_items_0".equals(tag)) {
            return new FragmentLostFoundItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lost_found_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTENACEREQUEST: {
          if ("layout/fragment_maintenace_request_0".equals(tag)) {
            return new FragmentMaintenaceRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maintenace_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVEIN: {
          if ("layout/fragment_move_in_0".equals(tag)) {
            return new FragmentMoveInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVEOUT: {
          if ("layout/fragment_move_out_0".equals(tag)) {
            return new FragmentMoveOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_move_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPDF: {
          if ("layout/fragment_my_pdf_0".equals(tag)) {
            return new FragmentMyPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREQUESTS: {
          if ("layout/fragment_my_requests_0".equals(tag)) {
            return new FragmentMyRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_requests is invalid. Received: " + tag);
        }
        // Constant 59: the accepted tag is layout/fragment_my_units2_0, with the digit directly
        // before the _0 suffix.
        case  LAYOUT_FRAGMENTMYUNITS2: {
          if ("layout/fragment_my_units2_0".equals(tag)) {
            return new FragmentMyUnits2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_units2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDOPTIONS: {
          if ("layout/fragment_onboard_options_0".equals(tag)) {
            return new FragmentOnboardOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard_options is invalid. Received: " + tag);
        }
        // Worked path: getLayoutId("layout/fragment_pay_0") gives the fragment_pay id, the lookup
        // turns that id into 62, and this case builds FragmentPayBindingImpl. A root tagged
        // layout/fragment_pay_1 would throw instead.
        case  LAYOUT_FRAGMENTPAY: {
          if ("layout/fragment_pay_0".equals(tag)) {
            return new FragmentPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSCHEDULE: {
          if ("layout/fragment_payment_schedule_0".equals(tag)) {
            return new FragmentPaymentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FragmentPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROOFOFPAYMENT: {
          if ("layout/fragment_proof_of_payment_0".equals(tag)) {
            return new FragmentProofOfPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proof_of_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROPERTIES: {
          if ("layout/fragment_properties_0".equals(tag)) {
            return new FragmentPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOTEBARRIER: {
          if ("layout/fragment_remote_barrier_0".equals(tag)) {
            return new FragmentRemoteBarrierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remote_barrier is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTCOMMENTS: {
          if ("layout/fragment_request_comments_0".equals(tag)) {
            return new FragmentRequestCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTMYCOMMUNITY: {
          if ("layout/fragment_select_my_community_0".equals(tag)) {
            return new FragmentSelectMyCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_my_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTREQUESTUNIT: {
          if ("layout/fragment_select_request_unit_0".equals(tag)) {
            return new FragmentSelectRequestUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_request_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKSSUBMITTINGREQUEST: {
          if ("layout/fragment_thanks_submitting_request_0".equals(tag)) {
            return new FragmentThanksSubmittingRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thanks_submitting_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYPEOFWORK: {
          if ("layout/fragment_type_of_work_0".equals(tag)) {
            return new FragmentTypeOfWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_type_of_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITSLIST: {
          if ("layout/fragment_units_list_0".equals(tag)) {
            return new FragmentUnitsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_units_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATION: {
          if ("layout/fragment_verification_0".equals(tag)) {
            return new FragmentVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWUNITREQUEST: {
          if ("layout/fragment_view_unit_request_0".equals(tag)) {
            return new FragmentViewUnitRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_unit_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORCONFIRMATION: {
          if ("layout/fragment_visitor_confirmation_0".equals(tag)) {
            return new FragmentVisitorConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORPASS: {
          if ("layout/fragment_visitor_pass_0".equals(tag)) {
            return new FragmentVisitorPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWFILEVIEWER: {
          if ("layout/fragment_web_view_file_viewer_0".equals(tag)) {
            return new FragmentWebViewFileViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_file_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOMESCREEN: {
          if ("layout/fragment_welcome_screen_0".equals(tag)) {
            return new FragmentWelcomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome_screen is invalid. Received: " + tag);
        }
        // Constant 81 closes the fragment_ group; the next case, 82, is important_info_item.
        case  LAYOUT_FRAGMENTWORKPERMIT: {
          if ("layout/fragment_work_permit_0".equals(tag)) {
            return new FragmentWorkPermitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_permit is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPORTANTINFOITEM: {
          if ("layout/important_info_item_0".equals(tag)) {
            return new ImportantInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for important_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOSNACKBAR: {
          if ("layout/item_info_snack_bar_0".equals(tag)) {
            return new ItemInfoSnackBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_snack_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOSTFOUNDCATEGORY: {
          if ("layout/item_lost_found_category_0".equals(tag)) {
            return new ItemLostFoundCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lost_found_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANDETAILS: {
          if ("layout/item_plan_details_0".equals(tag)) {
            return new ItemPlanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREQUESTBUTTON: {
          if ("layout/item_request_button_0".equals(tag)) {
            return new ItemRequestButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_request_button is invalid. Received: " + tag);
        }
        // Constant 87 accepts only layout/item_requests_page_0. A root tagged
        // layout/item_requests_page_2_0 is rejected here and accepted only in case 88.
        case  LAYOUT_ITEMREQUESTSPAGE: {
          if ("layout/item_requests_page_0".equals(tag)) {
            return new ItemRequestsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_requests_page is invalid. Received: " + tag);
        }
        // Constant 88: the binding class is ItemRequestsPage2BindingImpl, and the tag and message
        // both keep the _2 from the layout name.
        case  LAYOUT_ITEMREQUESTSPAGE2: {
          if ("layout/item_requests_page_2_0".equals(tag)) {
            return new ItemRequestsPage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_requests_page_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNKNOWNFILES: {
          if ("layout/item_unknown_files_0".equals(tag)) {
            return new ItemUnknownFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unknown_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELCOMEPAGE: {
          if ("layout/item_welcome_page_0".equals(tag)) {
            return new ItemWelcomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welcome_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELCOMEPAGEANNOUCEMENT: {
          if ("layout/item_welcome_page_annoucement_0".equals(tag)) {
            return new ItemWelcomePageAnnoucementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welcome_page_annoucement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELCOMEPAGEEVENT: {
          if ("layout/item_welcome_page_event_0".equals(tag)) {
            return new ItemWelcomePageEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welcome_page_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LOSTFOUNDITEM: {
          if ("layout/lost_found_item_0".equals(tag)) {
            return new LostFoundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lost_found_item is invalid. Received: " + tag);
        }
        // The my_ variants from 94 to 102 each check their own full tag, so a my_attach_view root
        // passed with the my_attach_list_view_over_flow_title id throws rather than binding.
        case  LAYOUT_MYATTACHLISTVIEWOVERFLOWTITLE: {
          if ("layout/my_attach_list_view_over_flow_title_0".equals(tag)) {
            return new MyAttachListViewOverFlowTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_attach_list_view_over_flow_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MYATTACHVIEW: {
          if ("layout/my_attach_view_0".equals(tag)) {
            return new MyAttachViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_attach_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYATTACHVIEWOVERFLOWTITLE: {
          if ("layout/my_attach_view_over_flow_title_0".equals(tag)) {
            return new MyAttachViewOverFlowTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_attach_view_over_flow_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDATEPICKER: {
          if ("layout/my_date_picker_0".equals(tag)) {
            return new MyDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDATEPICKEROVERFLOWTITLE: {
          if ("layout/my_date_picker_over_flow_title_0".equals(tag)) {
            return new MyDatePickerOverFlowTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_date_picker_over_flow_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDIALOGSPINNER: {
          if ("layout/my_dialog_spinner_0".equals(tag)) {
            return new MyDialogSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_dialog_spinner is invalid. Received: " + tag);
        }
        // my_edit_text (100), my_edit_text_no_title (101) and my_edit_text_over_flow_title (102)
        // share a prefix but no tag; each accepts only its own.
        case  LAYOUT_MYEDITTEXT: {
          if ("layout/my_edit_text_0".equals(tag)) {
            return new MyEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MYEDITTEXTNOTITLE: {
          if ("layout/my_edit_text_no_title_0".equals(tag)) {
            return new MyEditTextNoTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_edit_text_no_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MYEDITTEXTOVERFLOWTITLE: {
          if ("layout/my_edit_text_over_flow_title_0".equals(tag)) {
            return new MyEditTextOverFlowTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_edit_text_over_flow_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MYUNITSCARDITEM: {
          if ("layout/my_units_card_item_0".equals(tag)) {
            return new MyUnitsCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_units_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEM: {
          if ("layout/notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSCHEDULELISTITEM: {
          if ("layout/payment_schedule_list_item_0".equals(tag)) {
            return new PaymentScheduleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_schedule_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEINPUTITEM: {
          if ("layout/phone_input_item_0".equals(tag)) {
            return new PhoneInputItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_input_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTLISTITEM: {
          if ("layout/project_list_item_0".equals(tag)) {
            return new ProjectListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for project_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPERTYLISTITEM: {
          if ("layout/property_list_item_0".equals(tag)) {
            return new PropertyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for property_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTEDUNITSCARD: {
          if ("layout/rented_units_card_0".equals(tag)) {
            return new RentedUnitsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rented_units_card is invalid. Received: " + tag);
        }
        // request_card (110) begins the six request_ cases, which end with request_recent_card at
        // 115.
        case  LAYOUT_REQUESTCARD: {
          if ("layout/request_card_0".equals(tag)) {
            return new RequestCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_card is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTCOMMENTADMINCARD: {
          if ("layout/request_comment_admin_card_0".equals(tag)) {
            return new RequestCommentAdminCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_comment_admin_card is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTCOMMENTCARD: {
          if ("layout/request_comment_card_0".equals(tag)) {
            return new RequestCommentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_comment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTCOMMENTCARDNEW: {
          if ("layout/request_comment_card_new_0".equals(tag)) {
            return new RequestCommentCardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_comment_card_new is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTCOMMENTDATECARD: {
          if ("layout/request_comment_date_card_0".equals(tag)) {
            return new RequestCommentDateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_comment_date_card is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTRECENTCARD: {
          if ("layout/request_recent_card_0".equals(tag)) {
            return new RequestRecentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_recent_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RESIDENTLISTITEM: {
          if ("layout/resident_list_item_0".equals(tag)) {
            return new ResidentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resident_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIALNUMACCESSCARDLAYOUT: {
          if ("layout/serial_num_access_card_layout_0".equals(tag)) {
            return new SerialNumAccessCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serial_num_access_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEICONACCOUNT: {
          if ("layout/side_icon_account_0".equals(tag)) {
            return new SideIconAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for side_icon_account is invalid. Received: " + tag);
        }
        case  LAYOUT_STUFFLISTITEM: {
          if ("layout/stuff_list_item_0".equals(tag)) {
            return new StuffListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stuff_list_item is invalid. Received: " + tag);
        }
        // Constant 120 binds the test layout with TestBindingImpl when the tag is exactly
        // layout/test_0.
        case  LAYOUT_TEST: {
          if ("layout/test_0".equals(tag)) {
            return new TestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
        }
        case  LAYOUT_TYPEOFWORKLISTITEM: {
          if ("layout/type_of_work_list_item_0".equals(tag)) {
            return new TypeOfWorkListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for type_of_work_list_item is invalid. Received: " + tag);
        }
        // Last case, constant 122; together with 1 to 121 above, it leaves no positive lookup
        // value unhandled.
        case  LAYOUT_UNITSLISTITEM: {
          if ("layout/units_list_item_0".equals(tag)) {
            return new UnitsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for units_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a layoutId that is not one of the 122
    // keys, because every case inside the switch returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is given as an array of views. A null or empty array returns
   * null before any lookup. Otherwise only views[0] is inspected, and a known layout with an
   * untagged first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here on an empty array is what keeps views[0] below from reading past the end of
    // the array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layoutId is not in the table, and
    // the method skips to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; tags on later elements are never read.
      final Object tag = views[0].getTag();
      // A null tag on the first view of a known layout throws, as in the single-view method,
      // before the switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every known layout whose first view is tagged passes
      // through to the null below.
      switch(localizedLayoutId) {
      }
    }
    // The result is null for unknown layouts, for a null or empty array, and for known layouts
    // after the tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id, reading InnerLayoutIdLookup.sKeys. Its result
   * is meant to be fed to getDataBinder: getLayoutId("layout/fragment_pay_0") returns the
   * fragment_pay id, which leads to LAYOUT_FRAGMENTPAY (62) and back to the same tag check.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so this path does not initialize
    // that nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes the nested class and fills its
    // map. Keys must match exactly, so layout/fragment_pay and layout/fragment_pay_1 both miss and
    // come back as null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss becomes 0 rather than null, and a hit is unboxed from Integer. The lookup is
    // case-sensitive and does no trimming, so a tag with a trailing space also yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a numeric id in InnerBrLookup; for example, 38 gives
   * viewModel and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 39 comes back
    // as null rather than throwing. The first call also initializes InnerBrLookup and runs its 40
    // puts.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. Here there is exactly one: the
   * DataBinderMapperImpl from androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so every call returns a new list holding a new
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used only by convertBrIdToString. As a nested static class it is
   * initialized on first use of sKeys, not when DataBinderMapperImpl is initialized, so its puts
   * run only if a name is ever requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 40 matches the ids 0 to 39 put below; the keys are contiguous and added in
     * ascending order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // Id 0 holds the name _all; the remaining ids follow the alphabetical order of their names,
      // from addressModel at 1 to welcomeModel at 39.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressModel");
      sKeys.put(2, "addressValue");
      sKeys.put(3, "billingValue");
      sKeys.put(4, "booked");
      sKeys.put(5, "bookedSeatsNum");
      // Names are stored exactly as spelled, including suffixes such as _var, so communityName_var
      // is the string returned for 7.
      sKeys.put(6, "clientInfo");
      sKeys.put(7, "communityName_var");
      sKeys.put(8, "dateSent_var");
      sKeys.put(9, "deliveryValue");
      sKeys.put(10, "document");
      sKeys.put(11, "email");
      // email at 11 and emailVar at 12 are separate entries; the shorter name sorts first and
      // takes the lower id.
      sKeys.put(12, "emailVar");
      sKeys.put(13, "emptyList");
      sKeys.put(14, "forgetPasswordModel");
      sKeys.put(15, "id");
      sKeys.put(16, "isItDefault");
      sKeys.put(17, "item");
      sKeys.put(18, "itemVersion2");
      // The plain name model sits at 20, apart from the prefixed names such as loginModel at 19
      // and phoneModel at 28.
      sKeys.put(19, "loginModel");
      sKeys.put(20, "model");
      sKeys.put(21, "myHint");
      sKeys.put(22, "myInputValue");
      sKeys.put(23, "myRequired");
      sKeys.put(24, "myTitle");
      sKeys.put(25, "myUnits");
      sKeys.put(26, "nameVar");
      sKeys.put(27, "notification");
      sKeys.put(28, "phoneModel");
      sKeys.put(29, "phoneType");
      sKeys.put(30, "phoneVar");
      sKeys.put(31, "query");
      sKeys.put(32, "requestNumber");
      sKeys.put(33, "selected");
      sKeys.put(34, "serialNumber");
      // title at 35 and title_var at 36 are separate entries, so convertBrIdToString(36) returns
      // title_var, not title.
      sKeys.put(35, "title");
      sKeys.put(36, "title_var");
      sKeys.put(37, "unit");
      // viewModel is id 38, the value a caller would pass to get that name back.
      sKeys.put(38, "viewModel");
      // Last entry, 39; the 40 entries fill ids 0 to 39 without a gap.
      sKeys.put(39, "welcomeModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table used only by getLayoutId, and like InnerBrLookup it is
   * initialized lazily on first access to sKeys. Its keys are the same 122 strings the cases of
   * getDataBinder accept. Each value is the layout id that INTERNAL_LAYOUT_ID_LOOKUP turns back
   * into the case accepting that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are boxed layout ids; the initial capacity argument of 122
     * equals the number of tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(122);

    static {
      // Every key has the form layout/ followed by the layout name and _0. The value is the id of
      // that same layout, so the activity_auth tag maps to the activity_auth id, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_cc_payment_0", R.layout.activity_cc_payment);
      sKeys.put("layout/activity_cc_payment_web_view_0", R.layout.activity_cc_payment_web_view);
      sKeys.put("layout/activity_cc_response_0", R.layout.activity_cc_response);
      sKeys.put("layout/activity_cc_response_failure_0", R.layout.activity_cc_response_failure);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/additional_address_item_0", R.layout.additional_address_item);
      sKeys.put("layout/additional_phone_item_0", R.layout.additional_phone_item);
      sKeys.put("layout/address_input_item_0", R.layout.address_input_item);
      sKeys.put("layout/announcement_item_card_0", R.layout.announcement_item_card);
      sKeys.put("layout/balance_units_list_item_0", R.layout.balance_units_list_item);
      sKeys.put("layout/community_list_item_0", R.layout.community_list_item);
      sKeys.put("layout/community_tab_0", R.layout.community_tab);
      sKeys.put("layout/community_wall_card_0", R.layout.community_wall_card);
      sKeys.put("layout/country_list_item_0", R.layout.country_list_item);
      sKeys.put("layout/dialog_delete_confirmation_0", R.layout.dialog_delete_confirmation);
      sKeys.put("layout/dialog_discard_changes_0", R.layout.dialog_discard_changes);
      sKeys.put("layout/dialog_lost_and_found_details_0", R.layout.dialog_lost_and_found_details);
      sKeys.put("layout/dialog_move_in_configure_0", R.layout.dialog_move_in_configure);
      sKeys.put("layout/dialog_save_changes_0", R.layout.dialog_save_changes);
      sKeys.put("layout/email_input_item_0", R.layout.email_input_item);
      sKeys.put("layout/email_item_review_0", R.layout.email_item_review);
      sKeys.put("layout/event_calender_list_item_0", R.layout.event_calender_list_item);
      sKeys.put("layout/file_card_item_0", R.layout.file_card_item);
      sKeys.put("layout/file_item_list_0", R.layout.file_item_list);
      sKeys.put("layout/fragment_access_card_0", R.layout.fragment_access_card);
      sKeys.put("layout/fragment_add_new_address_0", R.layout.fragment_add_new_address);
      sKeys.put("layout/fragment_add_new_email_0", R.layout.fragment_add_new_email);
      sKeys.put("layout/fragment_add_new_phone_0", R.layout.fragment_add_new_phone);
      sKeys.put("layout/fragment_announcement_details_0", R.layout.fragment_announcement_details);
      sKeys.put("layout/fragment_announcement_list_0", R.layout.fragment_announcement_list);
      sKeys.put("layout/fragment_become_land_lord_request_0", R.layout.fragment_become_land_lord_request);
      sKeys.put("layout/fragment_become_tenant_request_0", R.layout.fragment_become_tenant_request);
      sKeys.put("layout/fragment_cancel_event_calendar_book_reason_0", R.layout.fragment_cancel_event_calendar_book_reason);
      sKeys.put("layout/fragment_communities_0", R.layout.fragment_communities);
      sKeys.put("layout/fragment_community_docs_0", R.layout.fragment_community_docs);
      sKeys.put("layout/fragment_contact_profile_0", R.layout.fragment_contact_profile);
      sKeys.put("layout/fragment_countries_0", R.layout.fragment_countries);
      sKeys.put("layout/fragment_document_upload_0", R.layout.fragment_document_upload);
      sKeys.put("layout/fragment_event_preview_0", R.layout.fragment_event_preview);
      sKeys.put("layout/fragment_events_calender_0", R.layout.fragment_events_calender);
      sKeys.put("layout/fragment_facility_booking_0", R.layout.fragment_facility_booking);
      sKeys.put("layout/fragment_fill_resident_0", R.layout.fragment_fill_resident);
      sKeys.put("layout/fragment_filter_project_0", R.layout.fragment_filter_project);
      sKeys.put("layout/fragment_first_interaction_0", R.layout.fragment_first_interaction);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_general_request_0", R.layout.fragment_general_request);
      sKeys.put("layout/fragment_important_info_0", R.layout.fragment_important_info);
      // layout/fragment_log_in_0 maps to the fragment_log_in id and so leads to constant 50 and
      // its case.
      sKeys.put("layout/fragment_log_in_0", R.layout.fragment_log_in);
      sKeys.put("layout/fragment_lost_and_found_0", R.layout.fragment_lost_and_found);
      sKeys.put("layout/fragment_lost_and_found_categories_0", R.layout.fragment_lost_and_found_categories);
      sKeys.put("layout/fragment_lost_found_items_0", R.layout.fragment_lost_found_items);
      sKeys.put("layout/fragment_maintenace_request_0", R.layout.fragment_maintenace_request);
      sKeys.put("layout/fragment_move_in_0", R.layout.fragment_move_in);
      sKeys.put("layout/fragment_move_out_0", R.layout.fragment_move_out);
      sKeys.put("layout/fragment_my_pdf_0", R.layout.fragment_my_pdf);
      sKeys.put("layout/fragment_my_requests_0", R.layout.fragment_my_requests);
      // layout/fragment_my_units2_0 maps to the fragment_my_units2 id, which leads to constant 59.
      sKeys.put("layout/fragment_my_units2_0", R.layout.fragment_my_units2);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_onboard_options_0", R.layout.fragment_onboard_options);
      sKeys.put("layout/fragment_pay_0", R.layout.fragment_pay);
      sKeys.put("layout/fragment_payment_schedule_0", R.layout.fragment_payment_schedule);
      sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      sKeys.put("layout/fragment_proof_of_payment_0", R.layout.fragment_proof_of_payment);
      sKeys.put("layout/fragment_properties_0", R.layout.fragment_properties);
      sKeys.put("layout/fragment_remote_barrier_0", R.layout.fragment_remote_barrier);
      sKeys.put("layout/fragment_request_comments_0", R.layout.fragment_request_comments);
      sKeys.put("layout/fragment_select_my_community_0", R.layout.fragment_select_my_community);
      sKeys.put("layout/fragment_select_request_unit_0", R.layout.fragment_select_request_unit);
      sKeys.put("layout/fragment_thanks_submitting_request_0", R.layout.fragment_thanks_submitting_request);
      sKeys.put("layout/fragment_type_of_work_0", R.layout.fragment_type_of_work);
      sKeys.put("layout/fragment_units_list_0", R.layout.fragment_units_list);
      sKeys.put("layout/fragment_verification_0", R.layout.fragment_verification);
      sKeys.put("layout/fragment_view_unit_request_0", R.layout.fragment_view_unit_request);
      sKeys.put("layout/fragment_visitor_confirmation_0", R.layout.fragment_visitor_confirmation);
      sKeys.put("layout/fragment_visitor_pass_0", R.layout.fragment_visitor_pass);
      sKeys.put("layout/fragment_web_view_file_viewer_0", R.layout.fragment_web_view_file_viewer);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/fragment_welcome_screen_0", R.layout.fragment_welcome_screen);
      sKeys.put("layout/fragment_work_permit_0", R.layout.fragment_work_permit);
      sKeys.put("layout/important_info_item_0", R.layout.important_info_item);
      sKeys.put("layout/item_info_snack_bar_0", R.layout.item_info_snack_bar);
      sKeys.put("layout/item_lost_found_category_0", R.layout.item_lost_found_category);
      sKeys.put("layout/item_plan_details_0", R.layout.item_plan_details);
      sKeys.put("layout/item_request_button_0", R.layout.item_request_button);
      sKeys.put("layout/item_requests_page_0", R.layout.item_requests_page);
      // The key for item_requests_page_2 ends in _2_0; getLayoutId finds it only with both
      // suffixes present.
      sKeys.put("layout/item_requests_page_2_0", R.layout.item_requests_page_2);
      sKeys.put("layout/item_unknown_files_0", R.layout.item_unknown_files);
      sKeys.put("layout/item_welcome_page_0", R.layout.item_welcome_page);
      sKeys.put("layout/item_welcome_page_annoucement_0", R.layout.item_welcome_page_annoucement);
      sKeys.put("layout/item_welcome_page_event_0", R.layout.item_welcome_page_event);
      sKeys.put("layout/lost_found_item_0", R.layout.lost_found_item);
      sKeys.put("layout/my_attach_list_view_over_flow_title_0", R.layout.my_attach_list_view_over_flow_title);
      sKeys.put("layout/my_attach_view_0", R.layout.my_attach_view);
      sKeys.put("layout/my_attach_view_over_flow_title_0", R.layout.my_attach_view_over_flow_title);
      sKeys.put("layout/my_date_picker_0", R.layout.my_date_picker);
      sKeys.put("layout/my_date_picker_over_flow_title_0", R.layout.my_date_picker_over_flow_title);
      sKeys.put("layout/my_dialog_spinner_0", R.layout.my_dialog_spinner);
      sKeys.put("layout/my_edit_text_0", R.layout.my_edit_text);
      sKeys.put("layout/my_edit_text_no_title_0", R.layout.my_edit_text_no_title);
      sKeys.put("layout/my_edit_text_over_flow_title_0", R.layout.my_edit_text_over_flow_title);
      sKeys.put("layout/my_units_card_item_0", R.layout.my_units_card_item);
      sKeys.put("layout/notification_item_0", R.layout.notification_item);
      sKeys.put("layout/payment_schedule_list_item_0", R.layout.payment_schedule_list_item);
      sKeys.put("layout/phone_input_item_0", R.layout.phone_input_item);
      sKeys.put("layout/project_list_item_0", R.layout.project_list_item);
      sKeys.put("layout/property_list_item_0", R.layout.property_list_item);
      sKeys.put("layout/rented_units_card_0", R.layout.rented_units_card);
      sKeys.put("layout/request_card_0", R.layout.request_card);
      sKeys.put("layout/request_comment_admin_card_0", R.layout.request_comment_admin_card);
      sKeys.put("layout/request_comment_card_0", R.layout.request_comment_card);
      sKeys.put("layout/request_comment_card_new_0", R.layout.request_comment_card_new);
      sKeys.put("layout/request_comment_date_card_0", R.layout.request_comment_date_card);
      sKeys.put("layout/request_recent_card_0", R.layout.request_recent_card);
      sKeys.put("layout/resident_list_item_0", R.layout.resident_list_item);
      sKeys.put("layout/serial_num_access_card_layout_0", R.layout.serial_num_access_card_layout);
      sKeys.put("layout/side_icon_account_0", R.layout.side_icon_account);
      sKeys.put("layout/stuff_list_item_0", R.layout.stuff_list_item);
      // layout/test_0 maps to the test layout id, which leads to constant 120.
      sKeys.put("layout/test_0", R.layout.test);
      sKeys.put("layout/type_of_work_list_item_0", R.layout.type_of_work_list_item);
      // Last key: 122 tags in all, one for each layout that INTERNAL_LAYOUT_ID_LOOKUP and the
      // switch handle.
      sKeys.put("layout/units_list_item_0", R.layout.units_list_item);
    }
  }
}
