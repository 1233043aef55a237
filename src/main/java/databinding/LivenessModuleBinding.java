/*
 * Binds the liveness_module layout: inflate builds the view tree, and bind finds eleven children
 * by id and keeps them, the root and main in final fields so callers reach them without further
 * lookups. bind checks the children in a fixed order. At the first one that is absent it throws a
 * NullPointerException naming that id, so a binding object exists only when every view was found.
 * The root itself must be a FrameLayout, since it is cast rather than looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import com.caldedex.libseeuid.ui.common.FaceDetectionOverlayView;
import com.jalletia.one.R;

/**
 * View binding of layout/liveness_module.xml, written the way generated view binding is.
 */
public final class LivenessModuleBinding implements ViewBinding {
  /**
   * This is the same object as main, and getRoot returns it to satisfy ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertComment;

  @NonNull
  public final FaceDetectionOverlayView faceDetectionOverlay;

  @NonNull
  public final ImageView imageResultIcon;

  @NonNull
  public final ImageView imageStepFour;

  @NonNull
  public final ImageView imageStepOne;

  @NonNull
  public final ImageView imageStepThree;

  @NonNull
  public final ImageView imageStepTwo;

  /**
   * Not looked up by id: bind fills it with the layout root, so it and rootView are one view.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ImageView motionMask;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView textBalloon;

  @NonNull
  public final LinearLayout viewFaceContents;

  private LivenessModuleBinding(@NonNull FrameLayout rootView, @NonNull TextView alertComment,
      @NonNull FaceDetectionOverlayView faceDetectionOverlay, @NonNull ImageView imageResultIcon,
      @NonNull ImageView imageStepFour, @NonNull ImageView imageStepOne,
      @NonNull ImageView imageStepThree, @NonNull ImageView imageStepTwo,
      @NonNull FrameLayout main, @NonNull ImageView motionMask, @NonNull PreviewView preview,
      @NonNull TextView textBalloon, @NonNull LinearLayout viewFaceContents) {
    this.rootView = rootView;
    this.alertComment = alertComment;
    this.faceDetectionOverlay = faceDetectionOverlay;
    this.imageResultIcon = imageResultIcon;
    this.imageStepFour = imageStepFour;
    this.imageStepOne = imageStepOne;
    this.imageStepThree = imageStepThree;
    this.imageStepTwo = imageStepTwo;
    this.main = main;
    this.motionMask = motionMask;
    this.preview = preview;
    this.textBalloon = textBalloon;
    this.viewFaceContents = viewFaceContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivenessModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivenessModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // needs; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.liveness_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivenessModuleBinding bind(@NonNull View rootView) {
    // id always holds the id being sought, so when a lookup returns null the break leaves it
    // naming that view for the message below; findViewById also matches rootView itself.
    int id = R.id.alertComment;
    missingId: {
      TextView alertComment = rootView.findViewById(id);
      if (alertComment == null) break missingId;
      id = R.id.faceDetectionOverlay;
      FaceDetectionOverlayView faceDetectionOverlay = rootView.findViewById(id);
      if (faceDetectionOverlay == null) break missingId;
      id = R.id.imageResultIcon;
      ImageView imageResultIcon = rootView.findViewById(id);
      if (imageResultIcon == null) break missingId;
      id = R.id.imageStepFour;
      ImageView imageStepFour = rootView.findViewById(id);
      if (imageStepFour == null) break missingId;
      id = R.id.imageStepOne;
      ImageView imageStepOne = rootView.findViewById(id);
      if (imageStepOne == null) break missingId;
      id = R.id.imageStepThree;
      ImageView imageStepThree = rootView.findViewById(id);
      if (imageStepThree == null) break missingId;
      id = R.id.imageStepTwo;
      ImageView imageStepTwo = rootView.findViewById(id);
      if (imageStepTwo == null) break missingId;
      // The root is cast here instead of being searched for, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      FrameLayout main = (FrameLayout) rootView;
      id = R.id.motionMask;
      ImageView motionMask = rootView.findViewById(id);
      if (motionMask == null) break missingId;
      id = R.id.preview;
      PreviewView preview = rootView.findViewById(id);
      if (preview == null) break missingId;
      id = R.id.textBalloon;
      TextView textBalloon = rootView.findViewById(id);
      if (textBalloon == null) break missingId;
      id = R.id.viewFaceContents;
      LinearLayout viewFaceContents = rootView.findViewById(id);
      if (viewFaceContents == null) break missingId;
      return new LivenessModuleBinding((FrameLayout) rootView, alertComment, faceDetectionOverlay,
          imageResultIcon, imageStepFour, imageStepOne, imageStepThree, imageStepTwo, main,
          motionMask, preview, textBalloon, viewFaceContents);
    }
    // Reached only through a break: the failed id becomes its resource name, so a missing
    // textBalloon gives a message ending in id/textBalloon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
