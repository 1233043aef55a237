package options

/** An action taken on the marketplace list (ResourceStatusHandler's marketplace case). */
interface MarketplaceAction
