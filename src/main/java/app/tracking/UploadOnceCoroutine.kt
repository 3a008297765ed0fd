package app.tracking

/**
 * Runs a single uploadOnce pass, with no loop or delay.
 */
internal suspend fun uploadOnceCoroutine(uploader: LocationUploader) {
    uploader.uploadOnce()
}
