/*
 * Two int ids kept in reassignable public static fields, not constants.
 */
package containers;

public final class PoolingContainerTags {
    public static int is_pooling_container_tag = 2131362346;

    public static int pooling_container_listener_holder_tag = 2131362529;
}
