package app.defaults
