/*
 * Binds the views of the activity_backstage_activities_details layout to typed final fields, so
 * callers can reach them without calling findViewById themselves. Control runs from
 * inflate(inflater) to inflate(inflater, parent, attachToParent), then to bind(root), and only
 * bind calls the private constructor. bind looks up each required id on the root in a fixed order.
 * It stops at the first id with no view and throws NullPointerException naming that id's resource.
 * The root must be a LinearLayout because bind casts it to one. Every field is final and set once
 * in the constructor.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityBackstageActivitiesDetailsBinding implements ViewBinding {
  /**
   * The layout's root exactly as it was handed to bind, reachable only through getRoot. It is
   * typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View because bind keeps whatever view carries dot_end without narrowing it to
   * a subclass.
   */
  @NonNull
  public final View dotEnd;

  @NonNull
  public final View dotStart;

  @NonNull
  public final EditText etAbadAddress;

  @NonNull
  public final EditText etAbadIntroduce;

  @NonNull
  public final EditText etAbadSort;

  @NonNull
  public final EditText etAbadTilte;

  @NonNull
  public final LinearLayout eventInvitationBlock;

  @NonNull
  public final ConstraintLayout eventPeopleContainer;

  @NonNull
  public final Switch eventQrcodeSwitch;

  @NonNull
  public final EditText eventRegistrationPeopleNum;

  @NonNull
  public final Switch eventRegistrationPeopleSwitch;

  @NonNull
  public final Switch eventRegistrationTimeSwitch;

  @NonNull
  public final ConstraintLayout eventTimeContainer;

  @NonNull
  public final ConstraintLayout eventVipLimit;

  @NonNull
  public final Switch eventVipSwitch;

  @NonNull
  public final LinearLayout llAbadEndTime;

  @NonNull
  public final LinearLayout llAbadIntroduce;

  @NonNull
  public final LinearLayout llAbadPushTime;

  @NonNull
  public final LinearLayout llAbadRegion;

  @NonNull
  public final LinearLayout llAbadStartTime;

  @NonNull
  public final LinearLayout llActivityBottom;

  @NonNull
  public final LinearLayout llActivitySetting;

  @NonNull
  public final LinearLayout llActivitySettingWatch;

  @NonNull
  public final LinearLayout llActivityWatch;

  @NonNull
  public final Switch onlineRegistration;

  /**
   * Found by id inside the root, so it is a separate view from rootView, which bind receives
   * directly without any lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout peopleContent;

  @NonNull
  public final ImageView peopleIcon;

  @NonNull
  public final RadioButton rbActivityImgText;

  @NonNull
  public final RadioButton rbActivityText;

  @NonNull
  public final LinearLayout registrationExpandArea;

  @NonNull
  public final RadioGroup rgImgText;

  /**
   * Filled from the id rv_bada_Image, whose mixed case must match the layout's id exactly or the
   * lookup finds nothing.
   */
  @NonNull
  public final RecyclerView rvBadaImage;

  @NonNull
  public final TextView selectEndTime;

  @NonNull
  public final TextView selectStartTime;

  @NonNull
  public final LinearLayout timeContent;

  @NonNull
  public final LinearLayout timeContent2;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ImageView timeIcon2;

  /**
   * Its id comes from another package's R class rather than the app's own, so the layout's view
   * must carry that id for bind to succeed.
   */
  @NonNull
  public final TextView title;

  /**
   * A nested binding for the included toolbar layout rather than a View. The views inside the
   * include are reached through its own fields.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvAbadEndTime;

  @NonNull
  public final TextView tvAbadMap;

  @NonNull
  public final TextView tvAbadPushTime;

  @NonNull
  public final TextView tvAbadRegion;

  @NonNull
  public final TextView tvAbadStartTime;

  @NonNull
  public final TextView tvActivitySettingName;

  @NonNull
  public final TextView tvActivitySettingWatchName;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvVipText;

  @NonNull
  public final TextView tvVipTextName;

  @NonNull
  public final LinearLayout vipContent;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked to be non-null. The parameter order must match the call at the end of bind, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private ActivityBackstageActivitiesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull View dotEnd, @NonNull View dotStart, @NonNull EditText etAbadAddress,
      @NonNull EditText etAbadIntroduce, @NonNull EditText etAbadSort,
      @NonNull EditText etAbadTilte, @NonNull LinearLayout eventInvitationBlock,
      @NonNull ConstraintLayout eventPeopleContainer, @NonNull Switch eventQrcodeSwitch,
      @NonNull EditText eventRegistrationPeopleNum, @NonNull Switch eventRegistrationPeopleSwitch,
      @NonNull Switch eventRegistrationTimeSwitch, @NonNull ConstraintLayout eventTimeContainer,
      @NonNull ConstraintLayout eventVipLimit, @NonNull Switch eventVipSwitch,
      @NonNull LinearLayout llAbadEndTime, @NonNull LinearLayout llAbadIntroduce,
      @NonNull LinearLayout llAbadPushTime, @NonNull LinearLayout llAbadRegion,
      @NonNull LinearLayout llAbadStartTime, @NonNull LinearLayout llActivityBottom,
      @NonNull LinearLayout llActivitySetting, @NonNull LinearLayout llActivitySettingWatch,
      @NonNull LinearLayout llActivityWatch, @NonNull Switch onlineRegistration,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout peopleContent,
      @NonNull ImageView peopleIcon, @NonNull RadioButton rbActivityImgText,
      @NonNull RadioButton rbActivityText, @NonNull LinearLayout registrationExpandArea,
      @NonNull RadioGroup rgImgText, @NonNull RecyclerView rvBadaImage,
      @NonNull TextView selectEndTime, @NonNull TextView selectStartTime,
      @NonNull LinearLayout timeContent, @NonNull LinearLayout timeContent2,
      @NonNull ImageView timeIcon, @NonNull ImageView timeIcon2, @NonNull TextView title,
      @NonNull IncludeToolbarBinding toolbar, @NonNull TextView tvAbadEndTime,
      @NonNull TextView tvAbadMap, @NonNull TextView tvAbadPushTime,
      @NonNull TextView tvAbadRegion, @NonNull TextView tvAbadStartTime,
      @NonNull TextView tvActivitySettingName, @NonNull TextView tvActivitySettingWatchName,
      @NonNull TextView tvEndtime, @NonNull TextView tvStarttime, @NonNull TextView tvVipText,
      @NonNull TextView tvVipTextName, @NonNull LinearLayout vipContent,
      @NonNull ImageView vipIcon) {
    // Each field is assigned exactly once here and, being final, is never rebound. The views it
    // points to stay mutable.
    this.rootView = rootView;
    this.dotEnd = dotEnd;
    this.dotStart = dotStart;
    this.etAbadAddress = etAbadAddress;
    this.etAbadIntroduce = etAbadIntroduce;
    this.etAbadSort = etAbadSort;
    this.etAbadTilte = etAbadTilte;
    this.eventInvitationBlock = eventInvitationBlock;
    this.eventPeopleContainer = eventPeopleContainer;
    this.eventQrcodeSwitch = eventQrcodeSwitch;
    this.eventRegistrationPeopleNum = eventRegistrationPeopleNum;
    this.eventRegistrationPeopleSwitch = eventRegistrationPeopleSwitch;
    this.eventRegistrationTimeSwitch = eventRegistrationTimeSwitch;
    this.eventTimeContainer = eventTimeContainer;
    this.eventVipLimit = eventVipLimit;
    this.eventVipSwitch = eventVipSwitch;
    this.llAbadEndTime = llAbadEndTime;
    this.llAbadIntroduce = llAbadIntroduce;
    this.llAbadPushTime = llAbadPushTime;
    this.llAbadRegion = llAbadRegion;
    this.llAbadStartTime = llAbadStartTime;
    this.llActivityBottom = llActivityBottom;
    this.llActivitySetting = llActivitySetting;
    this.llActivitySettingWatch = llActivitySettingWatch;
    this.llActivityWatch = llActivityWatch;
    this.onlineRegistration = onlineRegistration;
    this.parentLayout = parentLayout;
    this.peopleContent = peopleContent;
    this.peopleIcon = peopleIcon;
    this.rbActivityImgText = rbActivityImgText;
    this.rbActivityText = rbActivityText;
    this.registrationExpandArea = registrationExpandArea;
    this.rgImgText = rgImgText;
    this.rvBadaImage = rvBadaImage;
    this.selectEndTime = selectEndTime;
    this.selectStartTime = selectStartTime;
    this.timeContent = timeContent;
    this.timeContent2 = timeContent2;
    this.timeIcon = timeIcon;
    this.timeIcon2 = timeIcon2;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAbadEndTime = tvAbadEndTime;
    this.tvAbadMap = tvAbadMap;
    this.tvAbadPushTime = tvAbadPushTime;
    this.tvAbadRegion = tvAbadRegion;
    this.tvAbadStartTime = tvAbadStartTime;
    this.tvActivitySettingName = tvActivitySettingName;
    this.tvActivitySettingWatchName = tvActivitySettingWatchName;
    this.tvEndtime = tvEndtime;
    this.tvStarttime = tvStarttime;
    this.tvVipText = tvVipText;
    this.tvVipTextName = tvVipTextName;
    this.vipContent = vipContent;
    this.vipIcon = vipIcon;
  }

  /**
   * Returns the view that was passed to bind. It is the inflated layout's root only when bind was
   * given that root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element has no parent from which to build LayoutParams,
   * and the result is left unattached.
   */
  @NonNull
  public static ActivityBackstageActivitiesDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackstageActivitiesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the return value is the layout's own root. With
    // true, inflate would return the parent, and bind would then search and cast the parent
    // instead. The parent is still passed so that LayoutParams for the root are created from it.
    View root = inflater.inflate(R.layout.activity_backstage_activities_details, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root pointing at the layout rather than at
      // parent.
      parent.addView(root);
    }
    // Every inflate path ends here, so a missing view fails at inflation time rather than when the
    // field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityBackstageActivitiesDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it and falls through to the error code after
    // it. A successful bind leaves only through the return inside it.
    missingId: {
      // Lookups run in this fixed order, and the first absent id ends the search. If both dot_end
      // and vip_icon were missing, the exception would name only dot_end.
      id = R.id.dot_end;
      // findViewById checks rootView itself and then its descendants, so views nested inside
      // included layouts are found too.
      View dotEnd = rootView.findViewById(id);
      if (dotEnd == null) {
        break missingId;
      }

      id = R.id.dot_start;
      View dotStart = rootView.findViewById(id);
      if (dotStart == null) {
        break missingId;
      }

      id = R.id.et_abad_address;
      // findViewById returns a generic type, so the cast to EditText happens at this assignment. A
      // view with this id but a different class throws ClassCastException rather than the
      // missing-view error.
      EditText etAbadAddress = rootView.findViewById(id);
      if (etAbadAddress == null) {
        break missingId;
      }

      id = R.id.et_abad_introduce;
      EditText etAbadIntroduce = rootView.findViewById(id);
      if (etAbadIntroduce == null) {
        break missingId;
      }

      id = R.id.et_abad_sort;
      EditText etAbadSort = rootView.findViewById(id);
      if (etAbadSort == null) {
        break missingId;
      }

      id = R.id.et_abad_tilte;
      EditText etAbadTilte = rootView.findViewById(id);
      if (etAbadTilte == null) {
        break missingId;
      }

      id = R.id.event_invitation_block;
      LinearLayout eventInvitationBlock = rootView.findViewById(id);
      if (eventInvitationBlock == null) {
        break missingId;
      }

      id = R.id.event_people_container;
      ConstraintLayout eventPeopleContainer = rootView.findViewById(id);
      if (eventPeopleContainer == null) {
        break missingId;
      }

      id = R.id.event_qrcode_switch;
      Switch eventQrcodeSwitch = rootView.findViewById(id);
      if (eventQrcodeSwitch == null) {
        break missingId;
      }

      id = R.id.event_registration_people_num;
      EditText eventRegistrationPeopleNum = rootView.findViewById(id);
      if (eventRegistrationPeopleNum == null) {
        break missingId;
      }

      id = R.id.event_registration_people_switch;
      Switch eventRegistrationPeopleSwitch = rootView.findViewById(id);
      if (eventRegistrationPeopleSwitch == null) {
        break missingId;
      }

      id = R.id.event_registration_time_switch;
      Switch eventRegistrationTimeSwitch = rootView.findViewById(id);
      if (eventRegistrationTimeSwitch == null) {
        break missingId;
      }

      id = R.id.event_time_container;
      ConstraintLayout eventTimeContainer = rootView.findViewById(id);
      if (eventTimeContainer == null) {
        break missingId;
      }

      id = R.id.event_vip_limit;
      ConstraintLayout eventVipLimit = rootView.findViewById(id);
      if (eventVipLimit == null) {
        break missingId;
      }

      id = R.id.event_vip_switch;
      Switch eventVipSwitch = rootView.findViewById(id);
      if (eventVipSwitch == null) {
        break missingId;
      }

      id = R.id.ll_abad_end_time;
      LinearLayout llAbadEndTime = rootView.findViewById(id);
      if (llAbadEndTime == null) {
        break missingId;
      }

      id = R.id.ll_abad_introduce;
      LinearLayout llAbadIntroduce = rootView.findViewById(id);
      if (llAbadIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_abad_push_time;
      LinearLayout llAbadPushTime = rootView.findViewById(id);
      if (llAbadPushTime == null) {
        break missingId;
      }

      id = R.id.ll_abad_region;
      LinearLayout llAbadRegion = rootView.findViewById(id);
      if (llAbadRegion == null) {
        break missingId;
      }

      id = R.id.ll_abad_start_time;
      LinearLayout llAbadStartTime = rootView.findViewById(id);
      if (llAbadStartTime == null) {
        break missingId;
      }

      id = R.id.ll_activity_bottom;
      LinearLayout llActivityBottom = rootView.findViewById(id);
      if (llActivityBottom == null) {
        break missingId;
      }

      id = R.id.ll_activity_setting;
      LinearLayout llActivitySetting = rootView.findViewById(id);
      if (llActivitySetting == null) {
        break missingId;
      }

      id = R.id.ll_activity_setting_watch;
      LinearLayout llActivitySettingWatch = rootView.findViewById(id);
      if (llActivitySettingWatch == null) {
        break missingId;
      }

      id = R.id.ll_activity_watch;
      LinearLayout llActivityWatch = rootView.findViewById(id);
      if (llActivityWatch == null) {
        break missingId;
      }

      id = R.id.online_registration;
      Switch onlineRegistration = rootView.findViewById(id);
      if (onlineRegistration == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.people_content;
      LinearLayout peopleContent = rootView.findViewById(id);
      if (peopleContent == null) {
        break missingId;
      }

      id = R.id.people_icon;
      ImageView peopleIcon = rootView.findViewById(id);
      if (peopleIcon == null) {
        break missingId;
      }

      id = R.id.rb_activity_img_text;
      RadioButton rbActivityImgText = rootView.findViewById(id);
      if (rbActivityImgText == null) {
        break missingId;
      }

      id = R.id.rb_activity_text;
      RadioButton rbActivityText = rootView.findViewById(id);
      if (rbActivityText == null) {
        break missingId;
      }

      id = R.id.registration_expand_area;
      LinearLayout registrationExpandArea = rootView.findViewById(id);
      if (registrationExpandArea == null) {
        break missingId;
      }

      id = R.id.rg_img_text;
      RadioGroup rgImgText = rootView.findViewById(id);
      if (rgImgText == null) {
        break missingId;
      }

      id = R.id.rv_bada_Image;
      RecyclerView rvBadaImage = rootView.findViewById(id);
      if (rvBadaImage == null) {
        break missingId;
      }

      id = R.id.select_end_time;
      TextView selectEndTime = rootView.findViewById(id);
      if (selectEndTime == null) {
        break missingId;
      }

      id = R.id.select_start_time;
      TextView selectStartTime = rootView.findViewById(id);
      if (selectStartTime == null) {
        break missingId;
      }

      id = R.id.time_content;
      LinearLayout timeContent = rootView.findViewById(id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.time_content_2;
      LinearLayout timeContent2 = rootView.findViewById(id);
      if (timeContent2 == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.time_icon_2;
      ImageView timeIcon2 = rootView.findViewById(id);
      if (timeIcon2 == null) {
        break missingId;
      }

      // Unlike the other ids, this one does not come from the app's R class. Changing that import
      // or the id in the layout breaks this lookup.
      id = com.lihang.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Held as a plain View because the included layout's root is passed whole to the nested
      // binding below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before the remaining ids
      // below are checked.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.tv_abad_end_time;
      TextView tvAbadEndTime = rootView.findViewById(id);
      if (tvAbadEndTime == null) {
        break missingId;
      }

      id = R.id.tv_abad_map;
      TextView tvAbadMap = rootView.findViewById(id);
      if (tvAbadMap == null) {
        break missingId;
      }

      id = R.id.tv_abad_push_time;
      TextView tvAbadPushTime = rootView.findViewById(id);
      if (tvAbadPushTime == null) {
        break missingId;
      }

      id = R.id.tv_abad_region;
      TextView tvAbadRegion = rootView.findViewById(id);
      if (tvAbadRegion == null) {
        break missingId;
      }

      id = R.id.tv_abad_start_time;
      TextView tvAbadStartTime = rootView.findViewById(id);
      if (tvAbadStartTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_setting_name;
      TextView tvActivitySettingName = rootView.findViewById(id);
      if (tvActivitySettingName == null) {
        break missingId;
      }

      id = R.id.tv_activity_setting_watch_name;
      TextView tvActivitySettingWatchName = rootView.findViewById(id);
      if (tvActivitySettingWatchName == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_vip_text;
      TextView tvVipText = rootView.findViewById(id);
      if (tvVipText == null) {
        break missingId;
      }

      id = R.id.tv_vip_text_name;
      TextView tvVipTextName = rootView.findViewById(id);
      if (tvVipTextName == null) {
        break missingId;
      }

      id = R.id.vip_content;
      LinearLayout vipContent = rootView.findViewById(id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      // Last lookup. Control reaches the constructor call only after it succeeds.
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The root is cast to LinearLayout here, so a
      // layout whose root has another type fails with ClassCastException even when every child id
      // is present.
      return new ActivityBackstageActivitiesDetailsBinding((LinearLayout) rootView, dotEnd,
          dotStart, etAbadAddress, etAbadIntroduce, etAbadSort, etAbadTilte,
          eventInvitationBlock, eventPeopleContainer, eventQrcodeSwitch,
          eventRegistrationPeopleNum, eventRegistrationPeopleSwitch, eventRegistrationTimeSwitch,
          eventTimeContainer, eventVipLimit, eventVipSwitch, llAbadEndTime, llAbadIntroduce,
          llAbadPushTime, llAbadRegion, llAbadStartTime, llActivityBottom, llActivitySetting,
          llActivitySettingWatch, llActivityWatch, onlineRegistration, parentLayout, peopleContent,
          peopleIcon, rbActivityImgText, rbActivityText, registrationExpandArea, rgImgText,
          rvBadaImage, selectEndTime, selectStartTime, timeContent, timeContent2, timeIcon,
          timeIcon2, title, binding_toolbar, tvAbadEndTime, tvAbadMap, tvAbadPushTime, tvAbadRegion,
          tvAbadStartTime, tvActivitySettingName, tvActivitySettingWatchName, tvEndtime, tvStarttime,
          tvVipText, tvVipTextName, vipContent, vipIcon);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into
    // the package:type/entry form and throws Resources.NotFoundException if those resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as NullPointerException rather than as a resource error. For an
    // absent dot_end, the message ends in ":id/dot_end".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
