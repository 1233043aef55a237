package app.options

/**
 * The options a holder is made with (app/holder/Holder, HolderFactory); none is read, so it
 * declares no fields.
 */
class HolderOptions
