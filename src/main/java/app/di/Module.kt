package app.di

/**
 * A dependency module as the screens declare it (`val xModule: Module = module { }`): the block
 * receives the module to declare into. No screen declares anything in it yet.
 */
class Module

fun module(declarations: Module.() -> Unit): Module = Module().apply(declarations)
