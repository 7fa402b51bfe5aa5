/*
 * Turns a freshly inflated layout root into the binding class made for that layout. getDataBinder
 * reads the root view's tag, which the layout sets to "layout/<name>_0", and matches it against
 * the known names. A match builds the binding from the component and the root. An unknown tag, or
 * a tag that is not a String, gives null. Nothing is cached between calls, so each call builds a
 * new binding.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.ActivityFeedbackBindingImpl;
import flc.ast.databinding.ActivityGetQrBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityPictureDetailBindingImpl;
import flc.ast.databinding.ActivityRecordBindingImpl;
import flc.ast.databinding.ActivitySendBindingImpl;
import flc.ast.databinding.ActivitySplashBindingImpl;
import flc.ast.databinding.ActivityVideoDetailBindingImpl;
import flc.ast.databinding.DialogClearReceiveRecordStyleBindingImpl;
import flc.ast.databinding.DialogPermissionBindingImpl;
import flc.ast.databinding.DialogReceiveStyleBindingImpl;
import flc.ast.databinding.DialogSendStyleBindingImpl;
import flc.ast.databinding.FragmentContactBindingImpl;
import flc.ast.databinding.FragmentContactsBindingImpl;
import flc.ast.databinding.FragmentFileReceivePageBindingImpl;
import flc.ast.databinding.FragmentHomeBindingImpl;
import flc.ast.databinding.FragmentInfoBindingImpl;
import flc.ast.databinding.FragmentInfoTabBindingImpl;
import flc.ast.databinding.FragmentPicBindingImpl;
import flc.ast.databinding.FragmentPictureBindingImpl;
import flc.ast.databinding.FragmentReceiveBindingImpl;
import flc.ast.databinding.FragmentSendBindingImpl;
import flc.ast.databinding.FragmentSplashOneBindingImpl;
import flc.ast.databinding.FragmentSplashThreeBindingImpl;
import flc.ast.databinding.FragmentSplashTwoBindingImpl;
import flc.ast.databinding.FragmentVideo2BindingImpl;
import flc.ast.databinding.FragmentVideoBindingImpl;
import flc.ast.databinding.ItemRvInfoStyleBindingImpl;

/**
 * The app's layout-to-binding table: each layout root's tag "layout/<name>_0" names the binding
 * made for it. A tag that names no binding gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The result depends only on the root's tag, so two layouts can share a binding class only if
     * they write the same tag. Returning null tells the caller there is no binding for this view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and compared as a whole string. A partial or differently suffixed
        // tag, such as "layout/activity_home_1", falls through to default.
        Object tag = view.getTag();
        // A view with no tag (null), or with a tag of another type, ends the lookup here. Without
        // this check the cast in the switch would throw ClassCastException.
        if (!(tag instanceof String)) {
            return null;
        }
        // A switch on a String compares the tag by equals(), case by case. For example, a root
        // tagged "layout/activity_home_0" reaches the ActivityHomeBindingImpl case and gets a new
        // instance wrapping that root. Each case passes the same component and view on unchanged.
        switch ((String) tag) {
            case "layout/activity_feedback_0":
                return new ActivityFeedbackBindingImpl(component, view);
            case "layout/activity_get_qr_0":
                return new ActivityGetQrBindingImpl(component, view);
            case "layout/activity_home_0":
                return new ActivityHomeBindingImpl(component, view);
            case "layout/activity_picture_detail_0":
                return new ActivityPictureDetailBindingImpl(component, view);
            case "layout/activity_record_0":
                return new ActivityRecordBindingImpl(component, view);
            case "layout/activity_send_0":
                return new ActivitySendBindingImpl(component, view);
            case "layout/activity_splash_0":
                return new ActivitySplashBindingImpl(component, view);
            case "layout/activity_video_detail_0":
                return new ActivityVideoDetailBindingImpl(component, view);
            case "layout/dialog_clear_receive_record_style_0":
                return new DialogClearReceiveRecordStyleBindingImpl(component, view);
            case "layout/dialog_permission_0":
                return new DialogPermissionBindingImpl(component, view);
            case "layout/dialog_receive_style_0":
                return new DialogReceiveStyleBindingImpl(component, view);
            case "layout/dialog_send_style_0":
                return new DialogSendStyleBindingImpl(component, view);
            case "layout/fragment_contact_0":
                return new FragmentContactBindingImpl(component, view);
            case "layout/fragment_contacts_0":
                return new FragmentContactsBindingImpl(component, view);
            case "layout/fragment_file_receive_page_0":
                return new FragmentFileReceivePageBindingImpl(component, view);
            case "layout/fragment_home_0":
                return new FragmentHomeBindingImpl(component, view);
            case "layout/fragment_info_0":
                return new FragmentInfoBindingImpl(component, view);
            case "layout/fragment_info_tab_0":
                return new FragmentInfoTabBindingImpl(component, view);
            case "layout/fragment_pic_0":
                return new FragmentPicBindingImpl(component, view);
            case "layout/fragment_picture_0":
                return new FragmentPictureBindingImpl(component, view);
            case "layout/fragment_receive_0":
                return new FragmentReceiveBindingImpl(component, view);
            case "layout/fragment_send_0":
                return new FragmentSendBindingImpl(component, view);
            case "layout/fragment_splash_one_0":
                return new FragmentSplashOneBindingImpl(component, view);
            case "layout/fragment_splash_three_0":
                return new FragmentSplashThreeBindingImpl(component, view);
            case "layout/fragment_splash_two_0":
                return new FragmentSplashTwoBindingImpl(component, view);
            // "fragment_video2_0" and "fragment_video_0" are separate exact matches, so neither
            // tag can land on the other's binding.
            case "layout/fragment_video2_0":
                return new FragmentVideo2BindingImpl(component, view);
            case "layout/fragment_video_0":
                return new FragmentVideoBindingImpl(component, view);
            case "layout/item_rv_info_style_0":
                return new ItemRvInfoStyleBindingImpl(component, view);
            // Any layout not listed here, including one added to the app later without a case,
            // yields null.
            default:
                return null;
        }
    }
}
