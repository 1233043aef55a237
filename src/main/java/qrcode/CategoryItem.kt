package qrcode

/**
 * The DAO type that QrCodeDaoImpl implements; it declares no queries of its own.
 */
interface CategoryItem
