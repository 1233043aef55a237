package state

/** The error state a form input reports (InputChangeListener kind 0 logs it). Nothing is read from it. */
class ErrorStateHolder
