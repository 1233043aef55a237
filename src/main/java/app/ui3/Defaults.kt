/*
 * Gives IndicatorComposables.IndicatorContent the package-level name DefaultShape.
 */
package app.ui3

val DefaultShape = IndicatorComposables.IndicatorContent
