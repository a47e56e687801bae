/*
 * Turns a transfer decision's asset URL into an unzipped temporary directory. It downloads the
 * body through the web service, writes that stream to a temporary zip file, and then extracts the
 * zip. Each stage reports failure as null or as an Error response, and the first stage that fails
 * decides which of the three messages is returned.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.webApp

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteWebAppRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.FileUnzipper
import com.lorvobex.coe.profiletransfer.piertopier.utils.ZipConverter
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidTempDirectory
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidTempFile
import okhttp3.ResponseBody

class RemoteWebAppRepositoryImplementation(
    private val zipConverter: ZipConverter,
    private val fileUnzipper: FileUnzipper,
    private val webService: RemoteWebAppWebService
): RemoteWebAppRepository {

    companion object {
        private const val webServiceErrorMessage = "Web Service error"
        private const val zipConversionErrorMessage = "Failed to write zip file"
        private const val unzipFailedErrorMessage = "Failed to unzip files"
    }

    /**
     * Streams the body into a temporary zip file, and any result other than Success becomes null.
     */
    private suspend fun convertResponseToZipFile(body: ResponseBody): AndroidTempFile? {
        val conversion = zipConverter.convertStreamToZipFile(body.byteStream())

        return if (conversion is ZipConverter.ZipConversionResult.Success) {
            conversion.file
        } else {
            null
        }
    }

    /**
     * Extracts the temp file's underlying file, and any non-Success unzip result becomes null, so
     * the caller only learns that extraction failed.
     */
    private suspend fun unzipFile(file: AndroidTempFile): AndroidTempDirectory? {
        val unzipResponse = fileUnzipper.unzipFile(file.file)

        return if (unzipResponse is FileUnzipper.FileUnzipResult.Success) {
            unzipResponse.unzippedDirectory
        } else {
            null
        }
    }

    /**
     * The stages run in a fixed order: download, then zip conversion, then unzip. For example, a
     * web service Error skips both later stages and yields the web service message.
     */
    override suspend fun retrieveWebAssets(decision: DomainTransferDecision): RemoteWebAppRepository.GetResponse {
        val serviceResponse = webService.getRemoteWebApp(decision.assetsUrl)

        return if (serviceResponse is RemoteWebAppWebService.Response.Success) {
            val file = convertResponseToZipFile(serviceResponse.body)

            if (file != null) {
                // use closes the temporary zip after extraction, whether extraction succeeds,
                // fails or throws, so only the unzipped directory is returned.
                file.use {
                    val unzippedResponse = unzipFile(it)

                    if (unzippedResponse != null) {
                        RemoteWebAppRepository.GetResponse.Success(unzippedResponse)
                    } else {
                        RemoteWebAppRepository.GetResponse.Error(Error(unzipFailedErrorMessage))
                    }
                }
            } else {
                RemoteWebAppRepository.GetResponse.Error(Error(zipConversionErrorMessage))
            }
        } else {
            RemoteWebAppRepository.GetResponse.Error(Error(webServiceErrorMessage))
        }
    }
}
