package app.transform;

/**
 * Maps one float value to another (IdentityTransform returns it unchanged).
 */
public interface FloatTransform {
    float apply(float raw);
}
