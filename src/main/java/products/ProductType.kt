package products

/** How the server provisions a bought product; [code] is sent with the provisioning request. */
enum class ProductType(val code: Int) {
    UnitProduct(1),
    RenewableSubscription(2),
}
