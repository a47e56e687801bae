package upselldata

/** The upsell's data source, handed to POBUpsellViewModel; the view model reads nothing from it yet. */
class UpsellRepository
