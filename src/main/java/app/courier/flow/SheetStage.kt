package app.courier.flow

/** Which step sheet a delivery's flow shows: the package scan or the delivery (payment) sheet. */
enum class SheetStage { SCAN, DELIVERED }
