package model;

/**
 * A tenant: the element type of app.tenant.TenantAdapter.
 */
public class Tenant {
}
