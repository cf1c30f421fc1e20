package app.streaming

typealias LoginConfig = app.login.LoginConfig
