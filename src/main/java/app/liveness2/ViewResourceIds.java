/*
 * Holds 21 view-named int ids as public static non-final fields, read at run time; values rise in
 * declaration order, from 0x7f0a004e to 0x7f0a058b.
 */
package app.liveness2;

public final class ViewResourceIds {
    public static int alertComment = 0x7f0a004e;

    public static int alert_title = 0x7f0a0050;

    public static int areaDummy = 0x7f0a005d;

    public static int areaIcon = 0x7f0a005e;

    public static int areaStep = 0x7f0a005f;

    public static int bottomLayout = 0x7f0a008e;

    public static int btnClose = 0x7f0a009b;

    public static int faceDetectionOverlay = 0x7f0a0178;

    public static int frameLayout = 0x7f0a01ae;

    public static int imageLogo = 0x7f0a01ee;

    public static int imagePolygon = 0x7f0a01ef;

    public static int imageResultIcon = 0x7f0a01f0;

    /**
     * The four imageStep ids are consecutive but ordered by spelled name, so imageStepFour is
     * 0x7f0a01f1, one below imageStepOne at 0x7f0a01f2.
     */
    public static int imageStepFour = 0x7f0a01f1;

    public static int imageStepOne = 0x7f0a01f2;

    public static int imageStepThree = 0x7f0a01f3;

    public static int imageStepTwo = 0x7f0a01f4;

    public static int main = 0x7f0a024d;

    public static int motionMask = 0x7f0a0274;

    public static int preview = 0x7f0a02ee;

    public static int textBalloon = 0x7f0a03bb;

    public static int viewFaceContents = 0x7f0a058b;

}
