/*
 * Float transform that returns every input value unchanged.
 */
package app.transform;

/**
 * 不变换
 */
public final class IdentityTransform implements FloatTransform {

    @Override
    public float apply(float raw) {
        return raw;
    }
}
