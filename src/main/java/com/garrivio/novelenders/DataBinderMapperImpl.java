/*
 * Maps this module's Android layout resources to their data-binding classes and back. A static
 * SparseIntArray turns each layout resource id into a local code from 1 to 138. getDataBinder
 * sorts that code into a block of fifty, checks that the root view's tag is the matching
 * "layout/<name>_0" string, and constructs the binding class chosen by that code's case; codes
 * above 100 go to getLayoutBinder. getLayoutId runs the other way, from a tag string to a resource
 * id through InnerLayoutIdLookup, and convertBrIdToString reads variable names from InnerBrLookup.
 * The tables are filled in static initializers and must agree on every layout.
 */
package com.garrivio.novelenders;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.LayoutIdMaps;

import app.databinding.AboutUsBinding2;
import app.databinding.ActivityItemBinding2;
import app.databinding.ActivitySplashBinding2;
import app.databinding.AlertBinding;
import app.databinding.AssociateBookItemBinding;
import app.databinding.BannerBinding;
import app.databinding.BannerBinding3;
import app.databinding.BannerItemBinding2;
import app.databinding.BookDetailBinding;
import app.databinding.BookInfoFragmentBinding;
import app.databinding.BookItemBinding;
import app.databinding.BottomBarBinding;
import app.databinding.BundleBinding;
import app.databinding.CategoryBinding;
import databinding.CategoryBookBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.ChapterBuyBinding;
import app.databinding.ChapterContentBinding2;
import app.databinding.ChapterItemBinding;
import app.databinding.ChapterItemBinding2;
import app.databinding.ChargeProductItemBinding;
import app.databinding.ChartItemBinding;
import app.databinding.ChartsFragmentBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.CheckinItemBinding;
import app.databinding.DecorateBinding;
import app.databinding.DialogBinding2;
import app.databinding.TipDialogBindingBaseImpl;
import app.databinding.CheckinDialogBinding;
import app.databinding.DialogCountdownBinding;
import app.databinding.BookLanItemBinding;
import app.databinding.DiscoverBannerBinding;
import app.databinding.DiscoverBinding3;
import app.databinding.DiscoverCardBinding;
import app.databinding.DiscoverDetailBinding;
import app.databinding.DiscoverFragmentBinding;
import app.databinding.DiscoverItemBinding4;
import app.databinding.DiscoverItemBinding5;
import app.databinding.DiscoverItemBinding8;
import app.databinding.DiscoverItemBinding9;
import app.databinding.DiscoverItemBindingImpl;
import app.databinding.DiscoverItemBindingImpl2;
import app.databinding.DiscoverItemBindingImpl3;
import app.databinding.DiscoverRatingItemBinding;
import app.databinding.DrawableTextBinding2;
import app.databinding.EpisodeBinding;
import app.databinding.FanRankItemBinding;
import app.databinding.FanRankItemBinding2;
import app.databinding.FanRankItemBindingImpl;
import app.databinding.FeedbackBinding;
import app.databinding.FeedbackDetailBinding;
import app.databinding.FeedbackItemBinding2;
import app.databinding.TopupTipsBinding;
import app.databinding.FragmentFeedbackBindingImpl;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentTopupFansBinding;
import app.databinding.FrameTextBinding;
import app.databinding.GiftHistoryBinding;
import app.databinding.GiftItemBinding2;
import app.databinding.GoTopRecyclerBinding;
import app.databinding.GuideBinding;
import databinding.HeadWelfareBinding;
import app.databinding.HeaderItemBinding;
import app.databinding.HistoryItemBindingImpl;
import app.databinding.IconDescBinding;
import app.databinding.ImageTextBinding2;
import app.databinding.IndicatorBinding2;
import app.databinding.ItemCardBinding;
import app.databinding.ItemChoiceBinding;
import app.databinding.ItemGiftBinding;
import app.databinding.ItemGiftHistoryBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.LibraryFragmentBinding;
import app.databinding.LibraryItemBinding3;
import app.databinding.LoadingBinding;
import app.databinding.LoadingViewBinding;
import app.databinding.TabViewPagerBinding;
import app.databinding.VisibilityTextBinding;
import app.databinding.MessageCenterBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.EpisodeFavItemBinding;
import app.databinding.NewsDialogBinding;
import app.databinding.OptionItemBinding;
import app.databinding.PaymentOptionBinding;
import app.databinding.ChargeListBinding;
import databinding.PopupTextSettingBinding;
import app.databinding.ProfileActivityBindingImpl;
import app.databinding.ProgressBarBinding;
import app.databinding.PurchaseBindingImpl;
import app.databinding.PurchaseFragmentBinding;
import app.databinding.PurchaseHistoryBinding;
import app.databinding.PurchaseHistoryItemBinding;
import app.databinding.ReadActivityBindingImpl;
import app.databinding.ReadEndBinding;
import app.databinding.ReadHistoryBinding;
import app.databinding.ReadSettingBinding;
import app.databinding.ReadingHistoryItemBinding;
import app.databinding.ReadingHistoryItemBinding3;
import app.databinding.RechargeHistoryBinding2;
import app.databinding.RechargeHistoryItemBinding;
import app.databinding.RecyclerGoTopBinding;
import app.databinding.RewardHistoryItemBinding;
import app.databinding.SearchBookItemBinding2;
import app.databinding.SearchCopyWriterBinding;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SectionTitleBinding;
import app.databinding.SeriesItemBinding3;
import app.databinding.SeriesItemBinding4;
import app.databinding.SettingBinding;
import app.databinding.SettingLanguageBinding;
import app.databinding.TabBarBindingImpl;
import app.databinding.CheckinItemBindingImpl;
import app.databinding.TvTestBinding;
import app.databinding.TextInfoBinding;
import databinding.ToolbarReadBinding;
import app.databinding.TopImageDescBinding;
import app.databinding.TopUpDialogBindingImpl;
import app.databinding.TopUpItemBindingImpl;
import app.databinding.TopupActivityBindingImpl;
import databinding.TopupItemBinding;
import app.databinding.TopupSummaryBinding;
import app.databinding.TopupToolbarBinding;
import app.databinding.VideoExpenseItemBinding2;
import app.databinding.VideoHistoryBindingImpl;
import app.databinding.VideoHistoryItemBindingImpl;
import app.databinding.VideoItemBinding;
import app.databinding.VideoListBinding;
import app.databinding.ViewPagerBindingImpl;
import app.databinding.VideoPurchaseHistoryBinding;
import databinding.ViewReadEndingBinding;
import app.databinding.VoucherBinding2;
import app.databinding.VoucherItemBinding;
import app.databinding.WebViewLayoutBinding;
import app.databinding.WelfareCenterBinding;
import app.databinding.WelfareFragmentBinding;
import app.databinding.WelfareItemBinding;
import app.databinding.WelfareTitleBinding2;
import app.databinding.HistoryItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper. Each layout is described in three
 * places that must stay in step: its resource id and local code in layoutCodes, a case labelled
 * with that code in getDataBinder or getLayoutBinder, and its tag string in InnerLayoutIdLookup.
 * If a layout's resource id is absent from layoutCodes, getDataBinder returns null for it. If a
 * case's tag literal differs from the inflated view's tag, that case throws
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Resource id to local code, sized for its 138 entries. SparseIntArray.get returns 0 for a key
   * it does not hold, and no entry stores 0, so getDataBinder reads 0 as "not a layout of this
   * module". The codes run from 1 to 138 with no gaps and follow the alphabetical order of the
   * layout names, so a layout's code can be found from where its name falls in the list. They stay
   * inside the three blocks of fifty that getDataBinder dispatches on.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(138);

  static {
    // Code 1 opens the first block, since (1 - 1) / 50 = 0. The number stored here is the case
    // label that builds the binding. Changing it without changing the matching case sends this
    // layout to a different case, where the tag check then fails with IllegalArgumentException.
    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_main, 1);

    // The activity layouts take codes 1 to 12 in name order, from activity_main to
    // activity_welfare_center, so all of them are built in the first switch of getDataBinder.
    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_mid_pay, 2);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_profile, 3);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_read, 4);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_read_end, 5);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_splash, 6);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_top_up, 7);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_video_history, 8);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_video_more, 9);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_video_player, 10);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_web_view, 11);

    layoutCodes.put(com.garrivio.novelenders.R.layout.activity_welfare_center, 12);

    // Codes 13 to 16 are the four book_info layouts. Their tags differ only in the ending, for
    // example "layout/book_info_topup_item_0" against "layout/book_info_topup_item2_0". The case
    // check is an exact equals on the whole string, so each code accepts only its own tag.
    layoutCodes.put(com.garrivio.novelenders.R.layout.book_info_gift_item, 13);

    layoutCodes.put(com.garrivio.novelenders.R.layout.book_info_topup_item, 14);

    layoutCodes.put(com.garrivio.novelenders.R.layout.book_info_topup_item2, 15);

    layoutCodes.put(com.garrivio.novelenders.R.layout.book_info_topup_item_small, 16);

    // Codes 17 to 29 are the dialog layouts. All of them fall in the first block, because the
    // largest, 29, gives (29 - 1) / 50 = 0.
    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_adult_warn, 17);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_alert, 18);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_app_upinfo, 19);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_attribution, 20);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_bind, 21);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_checkin, 22);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_common, 23);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_item_checkin, 24);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_language_change, 25);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_read_checkin_result, 26);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_sign_refer, 27);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_subscription_success, 28);

    layoutCodes.put(com.garrivio.novelenders.R.layout.dialog_topup_retain, 29);

    layoutCodes.put(com.garrivio.novelenders.R.layout.foot_top_up, 30);

    // The fragment layouts take codes 31 to 59 and cross a block edge. fragment_purchase_history
    // is 50 and stays in the first switch, while fragment_reading_history is 51 and is handled by
    // the second.
    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_about_us, 31);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_book_info, 32);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_category, 33);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_category_book, 34);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_charts, 35);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_custom_module, 36);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_discover, 37);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_discover_more, 38);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_feedback, 39);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_feedback_info, 40);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_feedback_my, 41);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_home, 42);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_index, 43);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_language, 44);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_library, 45);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_main, 46);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_message, 47);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_mine, 48);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_purchase, 49);

    // This is the last code of the first block: (50 - 1) / 50 = 0.
    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_purchase_history, 50);

    // This is the first code of the second block: (51 - 1) / 50 = 1. It is therefore matched by
    // the switch for codes 51 to 100, not by the first one.
    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_reading_history, 51);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_recharge_history, 52);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_reward_history, 53);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_search, 54);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_setting, 55);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_test, 56);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_topup_gift, 57);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_video_history, 58);

    layoutCodes.put(com.garrivio.novelenders.R.layout.fragment_voucher, 59);

    // Codes 60 to 69 cover the head, header and include layouts. All of them sit in the second
    // block; for instance, 69 gives (69 - 1) / 50 = 1.
    layoutCodes.put(com.garrivio.novelenders.R.layout.head_discover, 60);

    layoutCodes.put(com.garrivio.novelenders.R.layout.head_library, 61);

    layoutCodes.put(com.garrivio.novelenders.R.layout.head_library2, 62);

    layoutCodes.put(com.garrivio.novelenders.R.layout.head_top_up, 63);

    layoutCodes.put(com.garrivio.novelenders.R.layout.head_welfare, 64);

    layoutCodes.put(com.garrivio.novelenders.R.layout.header_category, 65);

    layoutCodes.put(com.garrivio.novelenders.R.layout.include_adult_warn, 66);

    layoutCodes.put(com.garrivio.novelenders.R.layout.include_daily_voucher_bundle, 67);

    layoutCodes.put(com.garrivio.novelenders.R.layout.include_toolbar, 68);

    layoutCodes.put(com.garrivio.novelenders.R.layout.include_toolbar_read, 69);

    // The item layouts run from code 70 to 117 and are split in two. The second switch handles
    // them up to item_read_history at 100, and getLayoutBinder handles them from
    // item_recent_tipped at 101.
    layoutCodes.put(com.garrivio.novelenders.R.layout.item_activity, 70);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_associate, 71);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_book_mark, 72);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_category, 73);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_charts, 74);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_charts_header, 75);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_discover_item, 76);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_discover_left, 77);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_discover_now, 78);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_discover_rank, 79);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_discover_scroll, 80);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_discover_scroll_selected_item, 81);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_discover_title, 82);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_discover_top_banner, 83);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_end_recommend, 84);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_feedback_my, 85);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_gift_history, 86);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_home_video, 87);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_hot_topic, 88);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_index, 89);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_language, 90);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_lib_recommend, 91);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_lib_recommend2, 92);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_library_book, 93);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_message, 94);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_message_book_recommend, 95);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_more_video, 96);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_my_video, 97);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_purchase_history, 98);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_read_bottom, 99);

    // This is the highest code the second switch handles: (100 - 1) / 50 = 1.
    layoutCodes.put(com.garrivio.novelenders.R.layout.item_read_history, 100);

    // From this entry on, (101 - 1) / 50 = 2, so getDataBinder passes these codes to
    // getLayoutBinder.
    layoutCodes.put(com.garrivio.novelenders.R.layout.item_recent_tipped, 101);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_recharge_history, 102);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_reward_history, 103);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_search, 104);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_setting, 105);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_tab_item, 106);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_tag, 107);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_topup_item, 108);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_topup_read_item, 109);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_topup_retain, 110);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_video_banner, 111);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_video_expense, 112);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_video_history, 113);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_voucher, 114);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_welfare_item, 115);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_welfare_top, 116);

    layoutCodes.put(com.garrivio.novelenders.R.layout.item_yo_item, 117);

    layoutCodes.put(com.garrivio.novelenders.R.layout.loading_dialog, 118);

    // Codes 119 to 123 are the popup layouts, and all of them are resolved in getLayoutBinder.
    layoutCodes.put(com.garrivio.novelenders.R.layout.popup_episode, 119);

    layoutCodes.put(com.garrivio.novelenders.R.layout.popup_episode_purchase, 120);

    layoutCodes.put(com.garrivio.novelenders.R.layout.popup_episode_recharge, 121);

    layoutCodes.put(com.garrivio.novelenders.R.layout.popup_read_setting, 122);

    layoutCodes.put(com.garrivio.novelenders.R.layout.popup_text_setting, 123);

    layoutCodes.put(com.garrivio.novelenders.R.layout.task_item_checkin, 124);

    // The view layouts take the last fourteen codes, 125 to 138.
    layoutCodes.put(com.garrivio.novelenders.R.layout.view_adapter_loading, 125);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_bottom_comment, 126);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_bottom_gift, 127);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_bottom_recommend, 128);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_empty_data, 129);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_message_empty, 130);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_network_error, 131);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_page_end_comment, 132);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_read_ad, 133);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_read_cover, 134);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_read_ending, 135);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_read_purchase, 136);

    layoutCodes.put(com.garrivio.novelenders.R.layout.view_recently_gift, 137);

    // This is the highest code in use, and (138 - 1) / 50 = 2. Codes 139 to 150 would also reach
    // getLayoutBinder but find no case there. A code of 151 or more would match none of the three
    // block tests. Either way, getDataBinder returns null.
    layoutCodes.put(com.garrivio.novelenders.R.layout.view_search_empty, 138);
  }

  /**
   * Lists the mappers of the two library modules whose layouts are not in layoutCodes, so this
   * class alone returns null for them. A new list holding both entries is built on every call;
   * nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup, for ids 0 to 53.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a key it does not hold. An id of 54, or a negative id,
    // therefore returns null instead of throwing.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view. It first turns the resource id into a
   * local code, then requires a view tag, then picks a block from the code and a case within that
   * block. For example, R.layout.item_search maps to 104, and (104 - 1) / 50 = 2, so
   * getLayoutBinder returns a SearchBookItemBinding2 if the tag is "layout/item_search_0". The
   * outcome is a new binding, null for a layout not in layoutCodes, or an exception for a missing
   * or wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id absent from layoutCodes comes back as 0. That fails the test below and leads
    // straight to the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of other layouts
      // need no tag for this method to return null.
      final Object tag = view.getTag();
      // A null tag fails at once with a RuntimeException. A tag that is present but wrong gets
      // past this point and fails later, inside the case for its code, with
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout codes are handled in blocks of 50 per switch
      final int localizedLayoutIdMod = (localizedLayoutId - 1) / 50;
      // Covers codes 1 to 50. Every code in that range has a case below, and each case returns or
      // throws. Control leaves this block only for a code with no case; the two later block tests
      // then fail and null is returned.
      if(localizedLayoutIdMod == 0) {
        switch(localizedLayoutId) {
          // Each case puts the string literal on the left of equals. A tag that is not a String
          // therefore just compares unequal, and the case throws IllegalArgumentException rather
          // than failing on a cast.
          case 1: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ReadingHistoryItemBinding(bindingComponent, view);
            }
            // Reached when code 1 meets another layout's tag, for example a view tagged
            // "layout/activity_read_0" passed with R.layout.activity_main. The message comes from
            // the library's ErrorMessage.withValue, given the layout name and the tag received.
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_main is invalid. Received: ", tag));
          }
          case 2: {
            if ("layout/activity_mid_pay_0".equals(tag)) {
              return new HeaderItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_mid_pay is invalid. Received: ", tag));
          }
          // The binding class built for a layout is fixed by the case whose label equals that
          // layout's code, here 3 for activity_profile, whatever the class is called. To change a
          // layout's binding, edit this case rather than looking for the class whose name seems
          // closest.
          case 3: {
            if ("layout/activity_profile_0".equals(tag)) {
              return new ProfileActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_profile is invalid. Received: ", tag));
          }
          // activity_read (4), activity_read_end (5) and view_read_ending (135) are separate
          // layouts with separate tags. The first two are built in this switch; the third goes to
          // getLayoutBinder because (135 - 1) / 50 = 2.
          case 4: {
            if ("layout/activity_read_0".equals(tag)) {
              return new ReadActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_read is invalid. Received: ", tag));
          }
          case 5: {
            if ("layout/activity_read_end_0".equals(tag)) {
              return new ReadEndBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_read_end is invalid. Received: ", tag));
          }
          case 6: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_splash is invalid. Received: ", tag));
          }
          case 7: {
            if ("layout/activity_top_up_0".equals(tag)) {
              return new TopupActivityBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_top_up is invalid. Received: ", tag));
          }
          // Three layouts end in video_history, with codes 8, 58 and 113, so they are handled in
          // three places. This switch handles 8. The second switch handles 58, since (58 - 1) / 50
          // = 1. getLayoutBinder handles 113, since (113 - 1) / 50 = 2. Their tags differ in the
          // prefix, so none can pass another's check.
          case 8: {
            if ("layout/activity_video_history_0".equals(tag)) {
              return new VideoHistoryBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_video_history is invalid. Received: ", tag));
          }
          case 9: {
            if ("layout/activity_video_more_0".equals(tag)) {
              return new VideoListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_video_more is invalid. Received: ", tag));
          }
          // activity_video_player is code 10, and activity_video_more at 9 is handled one case
          // above. A view tagged for one of them but passed with the other's resource id throws,
          // because each case tests only its own literal.
          case 10: {
            if ("layout/activity_video_player_0".equals(tag)) {
              return new ViewPagerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_video_player is invalid. Received: ", tag));
          }
          case 11: {
            if ("layout/activity_web_view_0".equals(tag)) {
              return new WebViewLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_web_view is invalid. Received: ", tag));
          }
          case 12: {
            if ("layout/activity_welfare_center_0".equals(tag)) {
              return new WelfareCenterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for activity_welfare_center is invalid. Received: ", tag));
          }
          case 13: {
            if ("layout/book_info_gift_item_0".equals(tag)) {
              return new GiftItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for book_info_gift_item is invalid. Received: ", tag));
          }
          case 14: {
            if ("layout/book_info_topup_item_0".equals(tag)) {
              return new FanRankItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for book_info_topup_item is invalid. Received: ", tag));
          }
          // The tag "layout/book_info_topup_item2_0" is accepted here only. The same view passed
          // with the resource id of book_info_topup_item reaches case 14 instead and throws.
          case 15: {
            if ("layout/book_info_topup_item2_0".equals(tag)) {
              return new FanRankItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for book_info_topup_item2 is invalid. Received: ", tag));
          }
          case 16: {
            if ("layout/book_info_topup_item_small_0".equals(tag)) {
              return new FanRankItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for book_info_topup_item_small is invalid. Received: ", tag));
          }
          // dialog_adult_warn has code 17 while include_adult_warn has 66, so the two adult_warn
          // layouts are built in different switches. Each checks only its own tag.
          case 17: {
            if ("layout/dialog_adult_warn_0".equals(tag)) {
              return new ItemChoiceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_adult_warn is invalid. Received: ", tag));
          }
          case 18: {
            if ("layout/dialog_alert_0".equals(tag)) {
              return new DialogBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_alert is invalid. Received: ", tag));
          }
          case 19: {
            if ("layout/dialog_app_upinfo_0".equals(tag)) {
              return new TipDialogBindingBaseImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_app_upinfo is invalid. Received: ", tag));
          }
          // dialog_attribution is code 20. Like every case in this switch, it constructs its
          // binding from the bindingComponent and the view unchanged, and nothing else is read
          // from the view.
          case 20: {
            if ("layout/dialog_attribution_0".equals(tag)) {
              return new NewsDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_attribution is invalid. Received: ", tag));
          }
          case 21: {
            if ("layout/dialog_bind_0".equals(tag)) {
              return new CheckableItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_bind is invalid. Received: ", tag));
          }
          case 22: {
            if ("layout/dialog_checkin_0".equals(tag)) {
              return new CheckinDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_checkin is invalid. Received: ", tag));
          }
          // dialog_common is code 23, in the middle of the dialog run from 17 to 29, and it is
          // matched only by its exact tag "layout/dialog_common_0".
          case 23: {
            if ("layout/dialog_common_0".equals(tag)) {
              return new DialogCountdownBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_common is invalid. Received: ", tag));
          }
          // dialog_item_checkin is code 24 and is handled here, while task_item_checkin is code
          // 124 and is handled by getLayoutBinder. Changing one of these checkin cases leaves the
          // other as it was.
          case 24: {
            if ("layout/dialog_item_checkin_0".equals(tag)) {
              return new CheckinItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_item_checkin is invalid. Received: ", tag));
          }
          case 25: {
            if ("layout/dialog_language_change_0".equals(tag)) {
              return new BookLanItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_language_change is invalid. Received: ", tag));
          }
          case 26: {
            if ("layout/dialog_read_checkin_result_0".equals(tag)) {
              return new ItemCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_read_checkin_result is invalid. Received: ", tag));
          }
          case 27: {
            if ("layout/dialog_sign_refer_0".equals(tag)) {
              return new DiscoverDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_sign_refer is invalid. Received: ", tag));
          }
          case 28: {
            if ("layout/dialog_subscription_success_0".equals(tag)) {
              return new GuideBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_subscription_success is invalid. Received: ", tag));
          }
          // dialog_topup_retain (29) and item_topup_retain (110) are separate layouts. They build
          // different bindings, one in this switch and one in getLayoutBinder.
          case 29: {
            if ("layout/dialog_topup_retain_0".equals(tag)) {
              return new TopUpDialogBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for dialog_topup_retain is invalid. Received: ", tag));
          }
          case 30: {
            if ("layout/foot_top_up_0".equals(tag)) {
              return new TopupTipsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for foot_top_up is invalid. Received: ", tag));
          }
          // fragment_about_us, code 31, opens the fragment run, which continues to
          // fragment_voucher at 59 and crosses into the second switch at 51.
          case 31: {
            if ("layout/fragment_about_us_0".equals(tag)) {
              return new AboutUsBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_about_us is invalid. Received: ", tag));
          }
          case 32: {
            if ("layout/fragment_book_info_0".equals(tag)) {
              return new BookInfoFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_book_info is invalid. Received: ", tag));
          }
          case 33: {
            if ("layout/fragment_category_0".equals(tag)) {
              return new CategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_category is invalid. Received: ", tag));
          }
          // CategoryBookBinding is imported from the databinding package rather than
          // app.databinding. Moving that class means editing its import, not this case.
          case 34: {
            if ("layout/fragment_category_book_0".equals(tag)) {
              return new CategoryBookBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_category_book is invalid. Received: ", tag));
          }
          case 35: {
            if ("layout/fragment_charts_0".equals(tag)) {
              return new ChartsFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_charts is invalid. Received: ", tag));
          }
          case 36: {
            if ("layout/fragment_custom_module_0".equals(tag)) {
              return new GoTopRecyclerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_custom_module is invalid. Received: ", tag));
          }
          case 37: {
            if ("layout/fragment_discover_0".equals(tag)) {
              return new DiscoverFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_discover is invalid. Received: ", tag));
          }
          case 38: {
            if ("layout/fragment_discover_more_0".equals(tag)) {
              return new DiscoverBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_discover_more is invalid. Received: ", tag));
          }
          // The feedback layouts are spread out: fragment_feedback (39), fragment_feedback_info
          // (40) and fragment_feedback_my (41) are here, while item_feedback_my (85) is in the
          // second switch, since (85 - 1) / 50 = 1.
          case 39: {
            if ("layout/fragment_feedback_0".equals(tag)) {
              return new FragmentFeedbackBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_feedback is invalid. Received: ", tag));
          }
          case 40: {
            if ("layout/fragment_feedback_info_0".equals(tag)) {
              return new FeedbackDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_feedback_info is invalid. Received: ", tag));
          }
          case 41: {
            if ("layout/fragment_feedback_my_0".equals(tag)) {
              return new FeedbackBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_feedback_my is invalid. Received: ", tag));
          }
          case 42: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new RecyclerGoTopBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_home is invalid. Received: ", tag));
          }
          case 43: {
            if ("layout/fragment_index_0".equals(tag)) {
              return new BookDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_index is invalid. Received: ", tag));
          }
          case 44: {
            if ("layout/fragment_language_0".equals(tag)) {
              return new SettingLanguageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_language is invalid. Received: ", tag));
          }
          // fragment_library is code 45. The other library layouts, head_library (61),
          // head_library2 (62) and item_library_book (93), are all built in the second switch.
          case 45: {
            if ("layout/fragment_library_0".equals(tag)) {
              return new LibraryFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_library is invalid. Received: ", tag));
          }
          case 46: {
            if ("layout/fragment_main_0".equals(tag)) {
              return new TabViewPagerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_main is invalid. Received: ", tag));
          }
          case 47: {
            if ("layout/fragment_message_0".equals(tag)) {
              return new MessageCenterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_message is invalid. Received: ", tag));
          }
          case 48: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_mine is invalid. Received: ", tag));
          }
          case 49: {
            if ("layout/fragment_purchase_0".equals(tag)) {
              return new PurchaseFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_purchase is invalid. Received: ", tag));
          }
          // This is the last case of the first switch. Whether the tag matches or not, the case
          // either returns or throws, so the second block test is never reached from here.
          case 50: {
            if ("layout/fragment_purchase_history_0".equals(tag)) {
              return new PurchaseHistoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_purchase_history is invalid. Received: ", tag));
          }
        }
      }
      // Covers codes 51 to 100. This is a separate if, not an else-if, but the first block returns
      // or throws for each of its codes, so this test only decides anything for codes of 51 and
      // above.
      if(localizedLayoutIdMod == 1) {
        switch(localizedLayoutId) {
          // fragment_reading_history, code 51, is the first layout in this switch, because (51 -
          // 1) / 50 = 1.
          case 51: {
            if ("layout/fragment_reading_history_0".equals(tag)) {
              return new ReadHistoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_reading_history is invalid. Received: ", tag));
          }
          case 52: {
            if ("layout/fragment_recharge_history_0".equals(tag)) {
              return new RechargeHistoryBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_recharge_history is invalid. Received: ", tag));
          }
          case 53: {
            if ("layout/fragment_reward_history_0".equals(tag)) {
              return new GiftHistoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_reward_history is invalid. Received: ", tag));
          }
          case 54: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new SearchFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_search is invalid. Received: ", tag));
          }
          // fragment_setting is code 55, while item_setting is 105 and is built by
          // getLayoutBinder. The two tags share only the "_setting_0" ending, so equals keeps them
          // apart.
          case 55: {
            if ("layout/fragment_setting_0".equals(tag)) {
              return new SettingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_setting is invalid. Received: ", tag));
          }
          case 56: {
            if ("layout/fragment_test_0".equals(tag)) {
              return new TvTestBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_test is invalid. Received: ", tag));
          }
          // fragment_topup_gift is code 57. Its binding comes only from this case; no other code
          // in the three tables refers to this tag.
          case 57: {
            if ("layout/fragment_topup_gift_0".equals(tag)) {
              return new FragmentTopupFansBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_topup_gift is invalid. Received: ", tag));
          }
          case 58: {
            if ("layout/fragment_video_history_0".equals(tag)) {
              return new VideoPurchaseHistoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_video_history is invalid. Received: ", tag));
          }
          case 59: {
            if ("layout/fragment_voucher_0".equals(tag)) {
              return new VoucherBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for fragment_voucher is invalid. Received: ", tag));
          }
          // head_discover is code 60, so this case sits in the second switch, while
          // fragment_discover (37) and fragment_discover_more (38) are built in the first.
          case 60: {
            if ("layout/head_discover_0".equals(tag)) {
              return new BannerBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for head_discover is invalid. Received: ", tag));
          }
          // head_library (61) and head_library2 (62) differ only by the "2" before "_0" in their
          // tags. An exact equals sends each view to its own case.
          case 61: {
            if ("layout/head_library_0".equals(tag)) {
              return new WelfareFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for head_library is invalid. Received: ", tag));
          }
          case 62: {
            if ("layout/head_library2_0".equals(tag)) {
              return new DecorateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for head_library2 is invalid. Received: ", tag));
          }
          case 63: {
            if ("layout/head_top_up_0".equals(tag)) {
              return new TopupSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for head_top_up is invalid. Received: ", tag));
          }
          // HeadWelfareBinding comes from the databinding package, as do a few other bindings
          // built in these switches. The import list decides which class each name here refers to.
          case 64: {
            if ("layout/head_welfare_0".equals(tag)) {
              return new HeadWelfareBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for head_welfare is invalid. Received: ", tag));
          }
          case 65: {
            if ("layout/header_category_0".equals(tag)) {
              return new IndicatorBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for header_category is invalid. Received: ", tag));
          }
          case 66: {
            if ("layout/include_adult_warn_0".equals(tag)) {
              return new BottomBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for include_adult_warn is invalid. Received: ", tag));
          }
          case 67: {
            if ("layout/include_daily_voucher_bundle_0".equals(tag)) {
              return new BundleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for include_daily_voucher_bundle is invalid. Received: ", tag));
          }
          // include_toolbar (68) and include_toolbar_read (69) have tags that share a prefix.
          // Because equals compares whole strings, "layout/include_toolbar_read_0" fails this case
          // and passes only case 69.
          case 68: {
            if ("layout/include_toolbar_0".equals(tag)) {
              return new TopupToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for include_toolbar is invalid. Received: ", tag));
          }
          case 69: {
            if ("layout/include_toolbar_read_0".equals(tag)) {
              return new ToolbarReadBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for include_toolbar_read is invalid. Received: ", tag));
          }
          case 70: {
            if ("layout/item_activity_0".equals(tag)) {
              return new ActivityItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_activity is invalid. Received: ", tag));
          }
          case 71: {
            if ("layout/item_associate_0".equals(tag)) {
              return new AssociateBookItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_associate is invalid. Received: ", tag));
          }
          // item_book_mark is code 72. Its binding is chosen by this case, not by any link between
          // the class name and the layout name.
          case 72: {
            if ("layout/item_book_mark_0".equals(tag)) {
              return new HistoryItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_book_mark is invalid. Received: ", tag));
          }
          case 73: {
            if ("layout/item_category_0".equals(tag)) {
              return new CategoryItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_category is invalid. Received: ", tag));
          }
          case 74: {
            if ("layout/item_charts_0".equals(tag)) {
              return new ChartItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_charts is invalid. Received: ", tag));
          }
          case 75: {
            if ("layout/item_charts_header_0".equals(tag)) {
              return new TextInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_charts_header is invalid. Received: ", tag));
          }
          // Codes 76 to 83 are the eight item_discover layouts, each with its own binding class
          // and tag, all in the second block.
          case 76: {
            if ("layout/item_discover_item_0".equals(tag)) {
              return new DiscoverItemBinding9(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_discover_item is invalid. Received: ", tag));
          }
          case 77: {
            if ("layout/item_discover_left_0".equals(tag)) {
              return new DiscoverItemBinding8(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_discover_left is invalid. Received: ", tag));
          }
          case 78: {
            if ("layout/item_discover_now_0".equals(tag)) {
              return new DiscoverItemBindingImpl3(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_discover_now is invalid. Received: ", tag));
          }
          case 79: {
            if ("layout/item_discover_rank_0".equals(tag)) {
              return new DiscoverItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_discover_rank is invalid. Received: ", tag));
          }
          case 80: {
            if ("layout/item_discover_scroll_0".equals(tag)) {
              return new DiscoverItemBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_discover_scroll is invalid. Received: ", tag));
          }
          case 81: {
            if ("layout/item_discover_scroll_selected_item_0".equals(tag)) {
              return new DiscoverItemBinding5(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_discover_scroll_selected_item is invalid. Received: ", tag));
          }
          case 82: {
            if ("layout/item_discover_title_0".equals(tag)) {
              return new SectionTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_discover_title is invalid. Received: ", tag));
          }
          case 83: {
            if ("layout/item_discover_top_banner_0".equals(tag)) {
              return new BannerItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_discover_top_banner is invalid. Received: ", tag));
          }
          case 84: {
            if ("layout/item_end_recommend_0".equals(tag)) {
              return new DiscoverRatingItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_end_recommend is invalid. Received: ", tag));
          }
          case 85: {
            if ("layout/item_feedback_my_0".equals(tag)) {
              return new FeedbackItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_feedback_my is invalid. Received: ", tag));
          }
          case 86: {
            if ("layout/item_gift_history_0".equals(tag)) {
              return new ItemGiftHistoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_gift_history is invalid. Received: ", tag));
          }
          case 87: {
            if ("layout/item_home_video_0".equals(tag)) {
              return new SeriesItemBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_home_video is invalid. Received: ", tag));
          }
          case 88: {
            if ("layout/item_hot_topic_0".equals(tag)) {
              return new SearchCopyWriterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_hot_topic is invalid. Received: ", tag));
          }
          case 89: {
            if ("layout/item_index_0".equals(tag)) {
              return new ChapterItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_index is invalid. Received: ", tag));
          }
          // Three layouts deal with language: dialog_language_change (25) and fragment_language
          // (44) in the first switch, and item_language (90) here.
          case 90: {
            if ("layout/item_language_0".equals(tag)) {
              return new LanguageItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_language is invalid. Received: ", tag));
          }
          // item_lib_recommend (91) and item_lib_recommend2 (92) are adjacent codes whose tags
          // differ by one character, and each case accepts only its own.
          case 91: {
            if ("layout/item_lib_recommend_0".equals(tag)) {
              return new DiscoverCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_lib_recommend is invalid. Received: ", tag));
          }
          case 92: {
            if ("layout/item_lib_recommend2_0".equals(tag)) {
              return new SeriesItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_lib_recommend2 is invalid. Received: ", tag));
          }
          case 93: {
            if ("layout/item_library_book_0".equals(tag)) {
              return new LibraryItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_library_book is invalid. Received: ", tag));
          }
          case 94: {
            if ("layout/item_message_0".equals(tag)) {
              return new MessageItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_message is invalid. Received: ", tag));
          }
          case 95: {
            if ("layout/item_message_book_recommend_0".equals(tag)) {
              return new VisibilityTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_message_book_recommend is invalid. Received: ", tag));
          }
          // item_more_video is code 96, and activity_video_more is code 9. They are separate
          // layouts with separate cases.
          case 96: {
            if ("layout/item_more_video_0".equals(tag)) {
              return new VideoItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_more_video is invalid. Received: ", tag));
          }
          case 97: {
            if ("layout/item_my_video_0".equals(tag)) {
              return new EpisodeFavItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_my_video is invalid. Received: ", tag));
          }
          case 98: {
            if ("layout/item_purchase_history_0".equals(tag)) {
              return new PurchaseHistoryItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_purchase_history is invalid. Received: ", tag));
          }
          case 99: {
            if ("layout/item_read_bottom_0".equals(tag)) {
              return new DiscoverItemBindingImpl2(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_read_bottom is invalid. Received: ", tag));
          }
          // This is the last case of the second switch, since (100 - 1) / 50 = 1. Code 101 gives 2
          // and goes to getLayoutBinder.
          case 100: {
            if ("layout/item_read_history_0".equals(tag)) {
              return new ReadingHistoryItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_read_history is invalid. Received: ", tag));
          }
        }
      }
      // Codes 101 to 150 go to getLayoutBinder, which has cases for 101 to 138.
      if(localizedLayoutIdMod == 2) {
        // Passes on the tag already read and known to be non-null, so getLayoutBinder makes no
        // getTag call of its own. Whatever it returns or throws is handed back as is.
        return getLayoutBinder(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for a resource id not in layoutCodes, or for a code whose block has no case for it.
    return null;
  }

  /**
   * Reverse lookup: maps a "layout/<name>_0" tag to the layout's resource id through
   * InnerLayoutIdLookup, with 0 meaning "not a layout of this module". For example,
   * "layout/item_tag_0" gives R.layout.item_tag, which layoutCodes then maps to code 107.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the whole string, so a tag without the "_0" ending, such as
    // "layout/item_tag", is not a key and leads to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. Returning tmpVal directly for an unknown tag would
    // unbox null and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles the third block of getDataBinder, codes 101 to 138. It expects the local code from
   * layoutCodes, for example 104 for item_search, not the resource id. The caller is expected to
   * have checked the tag for null already. Each case returns a new binding when the tag matches
   * and throws IllegalArgumentException when it does not, and a code with no case gives null.
   * Because the method is public, a direct caller passing a null tag gets that exception for any
   * code with a case, since no literal equals null.
   */
  public final ViewDataBinding getLayoutBinder(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Only codes 101 to 138 have cases. getDataBinder also sends 139 to 150 here, and those fall
    // through to the final return null.
    switch(localizedLayoutId) {
      case 101: {
        if ("layout/item_recent_tipped_0".equals(tag)) {
          return new ItemGiftBinding(bindingComponent, view);
        }
        // Throws even though the layout was recognised: the code matched, but the view's tag did
        // not name item_recent_tipped.
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_recent_tipped is invalid. Received: ", tag));
      }
      case 102: {
        if ("layout/item_recharge_history_0".equals(tag)) {
          return new RechargeHistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_recharge_history is invalid. Received: ", tag));
      }
      // item_reward_history (103) and fragment_reward_history (53) are separate layouts, built
      // here and in getDataBinder's second switch respectively.
      case 103: {
        if ("layout/item_reward_history_0".equals(tag)) {
          return new RewardHistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_reward_history is invalid. Received: ", tag));
      }
      case 104: {
        if ("layout/item_search_0".equals(tag)) {
          return new SearchBookItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_search is invalid. Received: ", tag));
      }
      case 105: {
        if ("layout/item_setting_0".equals(tag)) {
          return new OptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_setting is invalid. Received: ", tag));
      }
      case 106: {
        if ("layout/item_tab_item_0".equals(tag)) {
          return new TabBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_tab_item is invalid. Received: ", tag));
      }
      case 107: {
        if ("layout/item_tag_0".equals(tag)) {
          return new FrameTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_tag is invalid. Received: ", tag));
      }
      // item_topup_item (108) and item_topup_read_item (109) are adjacent codes whose tags differ
      // in the middle, and each case accepts only its own. The TopupItemBinding built here comes
      // from the databinding package.
      case 108: {
        if ("layout/item_topup_item_0".equals(tag)) {
          return new TopupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_topup_item is invalid. Received: ", tag));
      }
      case 109: {
        if ("layout/item_topup_read_item_0".equals(tag)) {
          return new TopUpItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_topup_read_item is invalid. Received: ", tag));
      }
      case 110: {
        if ("layout/item_topup_retain_0".equals(tag)) {
          return new ChargeProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_topup_retain is invalid. Received: ", tag));
      }
      // item_video_banner is code 111. Like every case in this method, it builds a fresh binding
      // on each call, so two calls with the same view give two binding objects.
      case 111: {
        if ("layout/item_video_banner_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_video_banner is invalid. Received: ", tag));
      }
      case 112: {
        if ("layout/item_video_expense_0".equals(tag)) {
          return new VideoExpenseItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_video_expense is invalid. Received: ", tag));
      }
      case 113: {
        if ("layout/item_video_history_0".equals(tag)) {
          return new VideoHistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_video_history is invalid. Received: ", tag));
      }
      // item_voucher (114) and fragment_voucher (59) are separate layouts with separate cases, one
      // here and one in getDataBinder's second switch.
      case 114: {
        if ("layout/item_voucher_0".equals(tag)) {
          return new VoucherItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_voucher is invalid. Received: ", tag));
      }
      // item_welfare_item (115) and item_welfare_top (116) are adjacent codes. head_welfare (64)
      // and activity_welfare_center (12) are built in getDataBinder's switches instead.
      case 115: {
        if ("layout/item_welfare_item_0".equals(tag)) {
          return new WelfareItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_welfare_item is invalid. Received: ", tag));
      }
      case 116: {
        if ("layout/item_welfare_top_0".equals(tag)) {
          return new WelfareTitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_welfare_top is invalid. Received: ", tag));
      }
      case 117: {
        if ("layout/item_yo_item_0".equals(tag)) {
          return new HistoryItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for item_yo_item is invalid. Received: ", tag));
      }
      // loading_dialog is code 118, the only dialog-style layout handled here. The dialog layouts
      // with codes 17 to 29 are all in getDataBinder's first switch.
      case 118: {
        if ("layout/loading_dialog_0".equals(tag)) {
          return new ProgressBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for loading_dialog is invalid. Received: ", tag));
      }
      // popup_episode (119), popup_episode_purchase (120) and popup_episode_recharge (121) share a
      // tag prefix. Exact equals means each accepts only its own full tag.
      case 119: {
        if ("layout/popup_episode_0".equals(tag)) {
          return new EpisodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for popup_episode is invalid. Received: ", tag));
      }
      case 120: {
        if ("layout/popup_episode_purchase_0".equals(tag)) {
          return new PaymentOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for popup_episode_purchase is invalid. Received: ", tag));
      }
      case 121: {
        if ("layout/popup_episode_recharge_0".equals(tag)) {
          return new ChargeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for popup_episode_recharge is invalid. Received: ", tag));
      }
      case 122: {
        if ("layout/popup_read_setting_0".equals(tag)) {
          return new ReadSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for popup_read_setting is invalid. Received: ", tag));
      }
      // popup_text_setting (123) and popup_read_setting (122) are separate layouts with separate
      // bindings. The class built here is imported from the databinding package.
      case 123: {
        if ("layout/popup_text_setting_0".equals(tag)) {
          return new PopupTextSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for popup_text_setting is invalid. Received: ", tag));
      }
      // task_item_checkin is code 124. Since (124 - 1) / 50 = 2, it is handled here and not beside
      // dialog_item_checkin at 24.
      case 124: {
        if ("layout/task_item_checkin_0".equals(tag)) {
          return new CheckinItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for task_item_checkin is invalid. Received: ", tag));
      }
      // This is the first of the fourteen view layouts, codes 125 to 138.
      case 125: {
        if ("layout/view_adapter_loading_0".equals(tag)) {
          return new LoadingViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_adapter_loading is invalid. Received: ", tag));
      }
      // view_bottom_comment (126), view_bottom_gift (127) and view_bottom_recommend (128) are
      // adjacent codes, each tied to one tag and one binding class.
      case 126: {
        if ("layout/view_bottom_comment_0".equals(tag)) {
          return new ChapterItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_bottom_comment is invalid. Received: ", tag));
      }
      case 127: {
        if ("layout/view_bottom_gift_0".equals(tag)) {
          return new ChapterBuyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_bottom_gift is invalid. Received: ", tag));
      }
      case 128: {
        if ("layout/view_bottom_recommend_0".equals(tag)) {
          return new DiscoverBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_bottom_recommend is invalid. Received: ", tag));
      }
      // view_empty_data (129), view_message_empty (130) and view_search_empty (138) are three
      // distinct empty-state layouts with their own tags and binding classes.
      case 129: {
        if ("layout/view_empty_data_0".equals(tag)) {
          return new IconDescBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_empty_data is invalid. Received: ", tag));
      }
      case 130: {
        if ("layout/view_message_empty_0".equals(tag)) {
          return new ImageTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_message_empty is invalid. Received: ", tag));
      }
      // view_network_error is code 131. A view inflated from another layout but passed with this
      // layout's resource id ends in the exception below.
      case 131: {
        if ("layout/view_network_error_0".equals(tag)) {
          return new AlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_network_error is invalid. Received: ", tag));
      }
      case 132: {
        if ("layout/view_page_end_comment_0".equals(tag)) {
          return new DrawableTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_page_end_comment is invalid. Received: ", tag));
      }
      // The read view layouts take codes 133 to 136 (view_read_ad, view_read_cover,
      // view_read_ending and view_read_purchase), all in this switch.
      case 133: {
        if ("layout/view_read_ad_0".equals(tag)) {
          return new LoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_read_ad is invalid. Received: ", tag));
      }
      case 134: {
        if ("layout/view_read_cover_0".equals(tag)) {
          return new BookItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_read_cover is invalid. Received: ", tag));
      }
      // view_read_ending is code 135. Its binding class comes from the databinding package, like
      // the one for popup_text_setting at 123.
      case 135: {
        if ("layout/view_read_ending_0".equals(tag)) {
          return new ViewReadEndingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_read_ending is invalid. Received: ", tag));
      }
      case 136: {
        if ("layout/view_read_purchase_0".equals(tag)) {
          return new PurchaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_read_purchase is invalid. Received: ", tag));
      }
      case 137: {
        if ("layout/view_recently_gift_0".equals(tag)) {
          return new ChapterContentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_recently_gift is invalid. Received: ", tag));
      }
      // This is the highest code in layoutCodes: (138 - 1) / 50 = 2. A new layout given code 139
      // would also arrive here and would need its own case, or it would get null.
      case 138: {
        if ("layout/view_search_empty_0".equals(tag)) {
          return new TopImageDescBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException(androidx.databinding.ErrorMessage.withValue("The tag for view_search_empty is invalid. Received: ", tag));
      }
    }
    // Reached for codes with no case, such as 139 to 150 passed on by getDataBinder.
    return null;
  }

  /**
   * Overload for a layout given as several root views. A null or empty array returns null, and a
   * known layout whose first view has no tag throws RuntimeException. No layout in layoutCodes is
   * built from several views here, so every other call returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Tested before views[0] is read, so a null or empty array returns null rather than throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. A result of 0 means the layout is not in
    // layoutCodes, and the tag is then never read.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Index-to-name table for binding variable ids, read by convertBrIdToString. Ids run from 0 to
   * 53 with one name each, so a name is found by a direct SparseArray lookup on its id.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 54 matches the 54 ids put below, 0 to 53.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(54);
    static {
        // Id 0 is the data binding library's "_all" entry, so convertBrIdToString(0) returns
        // "_all" rather than the name of a single variable.
        sKeys.put(0, "_all");
        sKeys.put(1, "adEnabled");
        sKeys.put(2, "adLoading");
        sKeys.put(3, "adapter");
        sKeys.put(4, "adapter2");
        sKeys.put(5, "adapterVideo");
        sKeys.put(6, "agree18xListener");
        sKeys.put(7, "agreeClick");
        sKeys.put(8, "backgroundListener");
        sKeys.put(9, "bannerChangeListener");
        sKeys.put(10, "bean");
        sKeys.put(11, "book");
        sKeys.put(12, "books");
        sKeys.put(13, "chapter");
        sKeys.put(14, "chipListener");
        sKeys.put(15, "clickCommand");
        sKeys.put(16, "clickProxy");
        sKeys.put(17, "coinStr");
        sKeys.put(18, "count");
        sKeys.put(19, "current");
        // Worked example: convertBrIdToString(20) returns "data". The lookup is by id only, so
        // names that look alike, such as "adapter" (3) and "adapter2" (4), never clash.
        sKeys.put(20, "data");
        sKeys.put(21, "disagree18xListener");
        sKeys.put(22, "disagreeClick");
        sKeys.put(23, "fitBarHeight");
        sKeys.put(24, "giftAdapter");
        sKeys.put(25, "goClick");
        sKeys.put(26, "iconRes");
        sKeys.put(27, "index");
        sKeys.put(28, "isNight");
        sKeys.put(29, "isRead");
        sKeys.put(30, "isSubs");
        sKeys.put(31, "item");
        sKeys.put(32, "itemTitle");
        sKeys.put(33, "leftImageTint");
        sKeys.put(34, "needMarginChange");
        sKeys.put(35, "proxy");
        sKeys.put(36, "refreshListener");
        sKeys.put(37, "rightClick");
        sKeys.put(38, "rightText");
        sKeys.put(39, "rightTextColor");
        sKeys.put(40, "searchKey");
        sKeys.put(41, "showRecharge");
        sKeys.put(42, "showSubscription");
        sKeys.put(43, "snapHelper");
        sKeys.put(44, "statusBarHeight");
        sKeys.put(45, "tabConfigurationStrategy");
        sKeys.put(46, "times");
        sKeys.put(47, "title");
        sKeys.put(48, "titleColor");
        sKeys.put(49, "toolbarTint");
        sKeys.put(50, "topupAdapter");
        sKeys.put(51, "videos");
        sKeys.put(52, "vm");
        // Id 53 is the last entry; convertBrIdToString(54) finds no key and returns null.
        sKeys.put(53, "welfareGoEnable");
    }
  }

  /**
   * Tag-to-resource-id map read by getLayoutId. Its keys are the same "layout/<name>_0" strings
   * that getDataBinder and getLayoutBinder compare view tags against, so each tag must be spelled
   * the same way here and in its case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity argument, 138, equals the number of layouts entered below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);
    static {
        // Each putLayoutIds call passes sKeys together with four pairs of resource id and tag,
        // taken in layoutCodes order, so call k covers codes 4k - 3 to 4k. This first call covers
        // codes 1 to 4, activity_main to activity_read.
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.activity_main, sKeys, "layout/activity_main_0",
                com.garrivio.novelenders.R.layout.activity_mid_pay, "layout/activity_mid_pay_0", com.garrivio.novelenders.R.layout.activity_profile,
                "layout/activity_profile_0", com.garrivio.novelenders.R.layout.activity_read, "layout/activity_read_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.activity_read_end, sKeys, "layout/activity_read_end_0",
                com.garrivio.novelenders.R.layout.activity_splash, "layout/activity_splash_0", com.garrivio.novelenders.R.layout.activity_top_up,
                "layout/activity_top_up_0", com.garrivio.novelenders.R.layout.activity_video_history, "layout/activity_video_history_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.activity_video_more, sKeys, "layout/activity_video_more_0",
                com.garrivio.novelenders.R.layout.activity_video_player, "layout/activity_video_player_0", com.garrivio.novelenders.R.layout.activity_web_view,
                "layout/activity_web_view_0", com.garrivio.novelenders.R.layout.activity_welfare_center, "layout/activity_welfare_center_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.book_info_gift_item, sKeys, "layout/book_info_gift_item_0",
                com.garrivio.novelenders.R.layout.book_info_topup_item, "layout/book_info_topup_item_0", com.garrivio.novelenders.R.layout.book_info_topup_item2,
                "layout/book_info_topup_item2_0", com.garrivio.novelenders.R.layout.book_info_topup_item_small,
                "layout/book_info_topup_item_small_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.dialog_adult_warn, sKeys, "layout/dialog_adult_warn_0",
                com.garrivio.novelenders.R.layout.dialog_alert, "layout/dialog_alert_0", com.garrivio.novelenders.R.layout.dialog_app_upinfo,
                "layout/dialog_app_upinfo_0", com.garrivio.novelenders.R.layout.dialog_attribution, "layout/dialog_attribution_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.dialog_bind, sKeys, "layout/dialog_bind_0", com.garrivio.novelenders.R.layout.dialog_checkin,
                "layout/dialog_checkin_0", com.garrivio.novelenders.R.layout.dialog_common, "layout/dialog_common_0",
                com.garrivio.novelenders.R.layout.dialog_item_checkin, "layout/dialog_item_checkin_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.dialog_language_change, sKeys, "layout/dialog_language_change_0",
                com.garrivio.novelenders.R.layout.dialog_read_checkin_result, "layout/dialog_read_checkin_result_0",
                com.garrivio.novelenders.R.layout.dialog_sign_refer, "layout/dialog_sign_refer_0", com.garrivio.novelenders.R.layout.dialog_subscription_success,
                "layout/dialog_subscription_success_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.dialog_topup_retain, sKeys, "layout/dialog_topup_retain_0",
                com.garrivio.novelenders.R.layout.foot_top_up, "layout/foot_top_up_0", com.garrivio.novelenders.R.layout.fragment_about_us,
                "layout/fragment_about_us_0", com.garrivio.novelenders.R.layout.fragment_book_info, "layout/fragment_book_info_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.fragment_category, sKeys, "layout/fragment_category_0",
                com.garrivio.novelenders.R.layout.fragment_category_book, "layout/fragment_category_book_0", com.garrivio.novelenders.R.layout.fragment_charts,
                "layout/fragment_charts_0", com.garrivio.novelenders.R.layout.fragment_custom_module, "layout/fragment_custom_module_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.fragment_discover, sKeys, "layout/fragment_discover_0",
                com.garrivio.novelenders.R.layout.fragment_discover_more, "layout/fragment_discover_more_0", com.garrivio.novelenders.R.layout.fragment_feedback,
                "layout/fragment_feedback_0", com.garrivio.novelenders.R.layout.fragment_feedback_info, "layout/fragment_feedback_info_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.fragment_feedback_my, sKeys, "layout/fragment_feedback_my_0",
                com.garrivio.novelenders.R.layout.fragment_home, "layout/fragment_home_0", com.garrivio.novelenders.R.layout.fragment_index,
                "layout/fragment_index_0", com.garrivio.novelenders.R.layout.fragment_language, "layout/fragment_language_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.fragment_library, sKeys, "layout/fragment_library_0",
                com.garrivio.novelenders.R.layout.fragment_main, "layout/fragment_main_0", com.garrivio.novelenders.R.layout.fragment_message,
                "layout/fragment_message_0", com.garrivio.novelenders.R.layout.fragment_mine, "layout/fragment_mine_0");
        // This thirteenth call covers codes 49 to 52, so one group can span getDataBinder's block
        // edge between 50 and 51. This table is keyed by tag and does not depend on the blocks.
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.fragment_purchase, sKeys, "layout/fragment_purchase_0",
                com.garrivio.novelenders.R.layout.fragment_purchase_history, "layout/fragment_purchase_history_0",
                com.garrivio.novelenders.R.layout.fragment_reading_history, "layout/fragment_reading_history_0",
                com.garrivio.novelenders.R.layout.fragment_recharge_history, "layout/fragment_recharge_history_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.fragment_reward_history, sKeys, "layout/fragment_reward_history_0",
                com.garrivio.novelenders.R.layout.fragment_search, "layout/fragment_search_0", com.garrivio.novelenders.R.layout.fragment_setting,
                "layout/fragment_setting_0", com.garrivio.novelenders.R.layout.fragment_test, "layout/fragment_test_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.fragment_topup_gift, sKeys, "layout/fragment_topup_gift_0",
                com.garrivio.novelenders.R.layout.fragment_video_history, "layout/fragment_video_history_0", com.garrivio.novelenders.R.layout.fragment_voucher,
                "layout/fragment_voucher_0", com.garrivio.novelenders.R.layout.head_discover, "layout/head_discover_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.head_library, sKeys, "layout/head_library_0",
                com.garrivio.novelenders.R.layout.head_library2, "layout/head_library2_0", com.garrivio.novelenders.R.layout.head_top_up, "layout/head_top_up_0",
                com.garrivio.novelenders.R.layout.head_welfare, "layout/head_welfare_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.header_category, sKeys, "layout/header_category_0",
                com.garrivio.novelenders.R.layout.include_adult_warn, "layout/include_adult_warn_0", com.garrivio.novelenders.R.layout.include_daily_voucher_bundle,
                "layout/include_daily_voucher_bundle_0", com.garrivio.novelenders.R.layout.include_toolbar, "layout/include_toolbar_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.include_toolbar_read, sKeys, "layout/include_toolbar_read_0",
                com.garrivio.novelenders.R.layout.item_activity, "layout/item_activity_0", com.garrivio.novelenders.R.layout.item_associate,
                "layout/item_associate_0", com.garrivio.novelenders.R.layout.item_book_mark, "layout/item_book_mark_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_category, sKeys, "layout/item_category_0",
                com.garrivio.novelenders.R.layout.item_charts, "layout/item_charts_0", com.garrivio.novelenders.R.layout.item_charts_header,
                "layout/item_charts_header_0", com.garrivio.novelenders.R.layout.item_discover_item, "layout/item_discover_item_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_discover_left, sKeys, "layout/item_discover_left_0",
                com.garrivio.novelenders.R.layout.item_discover_now, "layout/item_discover_now_0", com.garrivio.novelenders.R.layout.item_discover_rank,
                "layout/item_discover_rank_0", com.garrivio.novelenders.R.layout.item_discover_scroll, "layout/item_discover_scroll_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_discover_scroll_selected_item, sKeys,
                "layout/item_discover_scroll_selected_item_0", com.garrivio.novelenders.R.layout.item_discover_title,
                "layout/item_discover_title_0", com.garrivio.novelenders.R.layout.item_discover_top_banner,
                "layout/item_discover_top_banner_0", com.garrivio.novelenders.R.layout.item_end_recommend, "layout/item_end_recommend_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_feedback_my, sKeys, "layout/item_feedback_my_0",
                com.garrivio.novelenders.R.layout.item_gift_history, "layout/item_gift_history_0", com.garrivio.novelenders.R.layout.item_home_video,
                "layout/item_home_video_0", com.garrivio.novelenders.R.layout.item_hot_topic, "layout/item_hot_topic_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_index, sKeys, "layout/item_index_0", com.garrivio.novelenders.R.layout.item_language,
                "layout/item_language_0", com.garrivio.novelenders.R.layout.item_lib_recommend, "layout/item_lib_recommend_0",
                com.garrivio.novelenders.R.layout.item_lib_recommend2, "layout/item_lib_recommend2_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_library_book, sKeys, "layout/item_library_book_0",
                com.garrivio.novelenders.R.layout.item_message, "layout/item_message_0", com.garrivio.novelenders.R.layout.item_message_book_recommend,
                "layout/item_message_book_recommend_0", com.garrivio.novelenders.R.layout.item_more_video, "layout/item_more_video_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_my_video, sKeys, "layout/item_my_video_0",
                com.garrivio.novelenders.R.layout.item_purchase_history, "layout/item_purchase_history_0", com.garrivio.novelenders.R.layout.item_read_bottom,
                "layout/item_read_bottom_0", com.garrivio.novelenders.R.layout.item_read_history, "layout/item_read_history_0");
        // This twenty-sixth call covers codes 101 to 104, the first four layouts that
        // getLayoutBinder handles.
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_recent_tipped, sKeys, "layout/item_recent_tipped_0",
                com.garrivio.novelenders.R.layout.item_recharge_history, "layout/item_recharge_history_0", com.garrivio.novelenders.R.layout.item_reward_history,
                "layout/item_reward_history_0", com.garrivio.novelenders.R.layout.item_search, "layout/item_search_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_setting, sKeys, "layout/item_setting_0",
                com.garrivio.novelenders.R.layout.item_tab_item, "layout/item_tab_item_0", com.garrivio.novelenders.R.layout.item_tag, "layout/item_tag_0",
                com.garrivio.novelenders.R.layout.item_topup_item, "layout/item_topup_item_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_topup_read_item, sKeys, "layout/item_topup_read_item_0",
                com.garrivio.novelenders.R.layout.item_topup_retain, "layout/item_topup_retain_0", com.garrivio.novelenders.R.layout.item_video_banner,
                "layout/item_video_banner_0", com.garrivio.novelenders.R.layout.item_video_expense, "layout/item_video_expense_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_video_history, sKeys, "layout/item_video_history_0",
                com.garrivio.novelenders.R.layout.item_voucher, "layout/item_voucher_0", com.garrivio.novelenders.R.layout.item_welfare_item,
                "layout/item_welfare_item_0", com.garrivio.novelenders.R.layout.item_welfare_top, "layout/item_welfare_top_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.item_yo_item, sKeys, "layout/item_yo_item_0",
                com.garrivio.novelenders.R.layout.loading_dialog, "layout/loading_dialog_0", com.garrivio.novelenders.R.layout.popup_episode,
                "layout/popup_episode_0", com.garrivio.novelenders.R.layout.popup_episode_purchase, "layout/popup_episode_purchase_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.popup_episode_recharge, sKeys, "layout/popup_episode_recharge_0",
                com.garrivio.novelenders.R.layout.popup_read_setting, "layout/popup_read_setting_0", com.garrivio.novelenders.R.layout.popup_text_setting,
                "layout/popup_text_setting_0", com.garrivio.novelenders.R.layout.task_item_checkin, "layout/task_item_checkin_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.view_adapter_loading, sKeys, "layout/view_adapter_loading_0",
                com.garrivio.novelenders.R.layout.view_bottom_comment, "layout/view_bottom_comment_0", com.garrivio.novelenders.R.layout.view_bottom_gift,
                "layout/view_bottom_gift_0", com.garrivio.novelenders.R.layout.view_bottom_recommend, "layout/view_bottom_recommend_0");
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.view_empty_data, sKeys, "layout/view_empty_data_0",
                com.garrivio.novelenders.R.layout.view_message_empty, "layout/view_message_empty_0", com.garrivio.novelenders.R.layout.view_network_error,
                "layout/view_network_error_0", com.garrivio.novelenders.R.layout.view_page_end_comment, "layout/view_page_end_comment_0");
        // This is the thirty-fourth and last grouped call, covering codes 133 to 136. Thirty-four
        // calls of four pairs account for 136 of the 138 layouts.
        LayoutIdMaps.putLayoutIds(com.garrivio.novelenders.R.layout.view_read_ad, sKeys, "layout/view_read_ad_0",
                com.garrivio.novelenders.R.layout.view_read_cover, "layout/view_read_cover_0", com.garrivio.novelenders.R.layout.view_read_ending,
                "layout/view_read_ending_0", com.garrivio.novelenders.R.layout.view_read_purchase, "layout/view_read_purchase_0");
        // Codes 137 and 138 are left after the groups of four and are put directly. These two
        // lines show the map's direction, with the tag string as key and the resource id as value,
        // which is what getLayoutId reads.
        sKeys.put("layout/view_recently_gift_0", com.garrivio.novelenders.R.layout.view_recently_gift);
        // Tag entry for code 138, the last layout in layoutCodes.
        sKeys.put("layout/view_search_empty_0", com.garrivio.novelenders.R.layout.view_search_empty);
    }
  }
}
