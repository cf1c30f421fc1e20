package app.provider

typealias LoginConfig = app.login.LoginConfig
